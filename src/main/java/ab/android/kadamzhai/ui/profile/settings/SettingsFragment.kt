/*
 * Wires the settings screen. The notifications switch reads and writes its preference directly.
 * Contact fetches the WhatsApp number and opens a wa.me link with it. About stacks the about
 * screen, and sign out clears stored data and returns to the ads tab.
 */
package ab.android.kadamzhai.ui.profile.settings

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.generated.callback.OnClickListener
import ab.android.kadamzhai.ui.main.main
import ab.android.kadamzhai.ui.profile.settings.about.AboutFragment
import ab.android.kadamzhai.ui.profile.settings.about.AboutViewModel
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import javax.inject.Inject

/**
 * Notifications, contact by WhatsApp, about and sign out; one listener serves the buttons by
 * their source ids.
 */
class SettingsFragment : BaseFragment(R.layout.fragment_settings), OnClickListener.Listener {
    @Inject
    lateinit var preferences: PreferencesHelper

    private val viewModel by viewModel<AboutViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val notifications = view.findViewById<CompoundButton>(R.id.notifications)
        notifications.isChecked = preferences.getNotif()
        // Each toggle is saved at once; with nothing stored, the switch starts on.
        notifications.setOnCheckedChangeListener { _, checked -> preferences.setNotif(checked) }
        listOf(R.id.contact, R.id.about, R.id.sign_out).forEach {
            // Each listener carries its button's id and passes it to _internalCallbackOnClick.
            view.findViewById<View>(it).setOnClickListener(OnClickListener(this, it))
        }
        viewModel.whatsApp.observe(viewLifecycleOwner, Observer {
            // Keeps digits only, so +1 (23) 45 becomes 12345; the null set just below is skipped
            // here.
            val number = it?.number?.filter { char -> char.isDigit() } ?: return@Observer
            // Cleared so that re-observing after the view is recreated does not open WhatsApp
            // again.
            viewModel.whatsApp.value = null
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
        })
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            R.id.contact -> viewModel.getWhatsApp()
            R.id.about -> main.open(AboutFragment())
            R.id.sign_out -> {
                // Clears every preference, including the tokens, the user id and the notifications
                // choice, before setup and the ads tab.
                preferences.clearPreferences()
                main.app.setup()
                main.showTab(R.id.tab_ads)
            }
        }
    }
}
