/*
 * Hosts the app's screens in one container behind four tab buttons. showTab clears the back stack
 * and puts in a fresh screen for the tab. open stacks a screen so that back returns to the
 * previous one. The extensions let fragments reach this activity and make actions wait on sign-in.
 */
package ab.android.kadamzhai.ui.main

import ab.android.kadamzhai.R
import ab.android.kadamzhai.ui.BaseActivity
import ab.android.kadamzhai.ui.ads.AdsFragment
import ab.android.kadamzhai.ui.ads.favorites.FavoritesFragment
import ab.android.kadamzhai.ui.ads.newad.NewAdFragment
import ab.android.kadamzhai.ui.auth.AuthFragment
import ab.android.kadamzhai.ui.profile.ProfileFragment
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

class MainActivity : BaseActivity() {
    @Inject
    lateinit var preferences: PreferencesHelper

    private val tabs = listOf(R.id.tab_ads, R.id.tab_favorites, R.id.tab_new_ad, R.id.tab_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before any tab is shown, since showTab reads preferences.
        app.component.inject(this)
        setContentView(R.layout.activity_main)
        tabs.forEach { tab -> findViewById<View>(tab).setOnClickListener { showTab(tab) } }
        // After recreation, the fragment manager restores the shown screen on its own.
        if (savedInstanceState == null) showTab(R.id.tab_ads)
    }

    /**
     * Shows a tab's screen from scratch; every tab but the ads asks a signed-out user to sign in.
     */
    fun showTab(tab: Int) {
        // Drops the screens stacked by open, so they do not reappear under the new tab on back.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment = when {
            tab == R.id.tab_ads -> AdsFragment()
            // This is checked after the ads tab and before the others, so only the ads tab is open
            // to a signed-out user; any other id ends on the profile.
            !preferences.isSignedIn() -> AuthFragment()
            tab == R.id.tab_favorites -> FavoritesFragment()
            tab == R.id.tab_new_ad -> NewAdFragment()
            else -> ProfileFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }
}

/**
 * Throws ClassCastException if the fragment is hosted by another activity.
 */
val Fragment.main get() = requireActivity() as MainActivity

/**
 * Without sign-in, tells the user so and opens the sign-in screen instead of running the action.
 */
fun Fragment.whenSignedIn(action: () -> Unit) {
    if (main.preferences.isSignedIn()) {
        action()
    } else {
        Toast.makeText(requireContext(), R.string.sign_in_first, Toast.LENGTH_SHORT).show()
        main.open(AuthFragment())
    }
}
