/*
 * Shows the about and instruction texts, each filled when its own request answers, in Kyrgyz or
 * Russian by device language. Both texts are requested again each time the view is created.
 */
package ab.android.kadamzhai.ui.profile.settings.about

import ab.android.kadamzhai.R
import ab.android.kadamzhai.data.Info
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import javax.inject.Inject

class AboutFragment : BaseFragment(R.layout.fragment_about) {
    @Inject
    lateinit var preferences: PreferencesHelper

    private val viewModel by viewModel<AboutViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.info.observe(viewLifecycleOwner, Observer { view.findViewById<TextView>(R.id.info).text = localText(it) })
        viewModel.instruction.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.instruction).text = localText(it)
        })
        viewModel.loadTexts()
    }

    /**
     * Only a ky device language picks text_kg; every other language, English included, gets
     * text_ru.
     */
    private fun localText(info: Info) =
        if (resources.configuration.locale.language == "ky") info.text_kg else info.text_ru
}
