/*
 * Reuses NewAdFragment's form to edit an existing ad. It loads the ad by the id in the arguments,
 * copies it into the form, and adds a delete button. It overrides viewModel, save and onSaved so
 * the form updates this ad and returns to the previous screen.
 */
package ab.android.kadamzhai.ui.ads.edit

import ab.android.kadamzhai.R
import ab.android.kadamzhai.data.CreateAd
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.ads.addPhotos
import ab.android.kadamzhai.ui.ads.newad.NewAdFragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

class EditAdFragment : NewAdFragment() {

    override val viewModel by viewModel<EditAdViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass sets up the form first; the delete button is then shown on top of it.
        super.onViewCreated(view, savedInstanceState)
        val delete = view.findViewById<View>(R.id.delete)
        delete.visibility = View.VISIBLE
        // Deletes the ad named in the arguments; success sets saved, as an update does.
        delete.setOnClickListener { viewModel.deleteAd(itemId) }
        viewModel.detail.observe(viewLifecycleOwner, Observer {
            // The loaded ad becomes the form model. Owner and tariff become ids, a missing address
            // becomes 0, and missing phones become empty strings.
            ad = CreateAd(
                id = it.id, text = it.text, price = it.price, currency = it.currency, category = it.category,
                subcategory = it.subcategory, admin = it.admin.id, address = it.address?.id ?: 0,
                tariff = it.tariff?.id, is_active = it.is_active, phone_1 = it.phone_1.orEmpty(),
                phone_2 = it.phone_2.orEmpty(), phone_whats_app = it.phone_whats_app.orEmpty()
            )
            fillForm()
            // Shows the ad's gallery in the photos area.
            view.findViewById<LinearLayout>(R.id.photos).addPhotos(it.galleries.orEmpty())
        })
        if (viewModel.detail.value == null) viewModel.load(itemId)
    }

    /**
     * A save before the ad has loaded does nothing. After that, the loaded ad is passed as the
     * state to update from.
     */
    override fun save(form: CreateAd) {
        if (ad.id != null) viewModel.updateAd(form, ad, requireContext().contentResolver)
    }

    override fun onSaved() {
        // After a save or delete the screen closes and the previous one shows.
        parentFragmentManager.popBackStack()
    }
}
