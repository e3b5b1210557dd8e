/*
 * Shows the signed-in user's name above a child list that switches between active and inactive
 * ads, with a button that stacks the settings screen.
 */
package ab.android.kadamzhai.ui.profile

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.auth.AuthViewModel
import ab.android.kadamzhai.ui.main.main
import ab.android.kadamzhai.ui.profile.myads.ActiveAdsFragment
import ab.android.kadamzhai.ui.profile.myads.InActiveAdsFragment
import ab.android.kadamzhai.ui.profile.settings.SettingsFragment
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import javax.inject.Inject

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {
    @Inject
    lateinit var preferences: PreferencesHelper

    /**
     * The auth model is reused only to fetch the user for the stored token, once each time the
     * view is created.
     */
    private val viewModel by viewModel<AuthViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.active_ads).setOnClickListener { showAds(ActiveAdsFragment()) }
        view.findViewById<View>(R.id.inactive_ads).setOnClickListener { showAds(InActiveAdsFragment()) }
        view.findViewById<View>(R.id.settings).setOnClickListener { main.open(SettingsFragment()) }
        viewModel.user.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.user_name).text = it.fullName
        })
        viewModel.getUserByToken()
        // Runs only on first creation; otherwise the child fragment manager restores the list
        // shown before.
        if (savedInstanceState == null) showAds(ActiveAdsFragment())
    }

    /**
     * Replaced without a back stack entry, so back does not undo a switch between the lists.
     */
    private fun showAds(fragment: Fragment) =
        childFragmentManager.beginTransaction().replace(R.id.my_ads, fragment).commit()
}
