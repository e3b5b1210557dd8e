/*
 * Shows one ad loaded by the id in the arguments: text, price, address, phones, owner, like state
 * and photos. The view is redrawn from the detail LiveData on every change, including a like
 * toggle. The owner's name opens the owner's profile screen.
 */
package ab.android.kadamzhai.ui.ads.detail

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.adminprofile.AdminProfileFragment
import ab.android.kadamzhai.ui.ads.addPhotos
import ab.android.kadamzhai.ui.main.main
import ab.android.kadamzhai.ui.main.whenSignedIn
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import javax.inject.Inject

class AdDetailFragment : BaseFragment(R.layout.fragment_ad_detail) {
    @Inject
    lateinit var preferences: PreferencesHelper

    private val viewModel by viewModel<AdDetailViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val like = view.findViewById<TextView>(R.id.ad_like)
        // The like goes through whenSignedIn. On success toggleLike posts a copied AdDetail, which
        // redraws the whole screen.
        like.setOnClickListener { whenSignedIn { viewModel.toggleLike() } }
        viewModel.detail.observe(viewLifecycleOwner, Observer { ad ->
            view.findViewById<TextView>(R.id.ad_text).text = ad.text
            // Unlike the list rows, this uses the price_text string.
            view.findViewById<TextView>(R.id.ad_price).text = getString(R.string.price_text, ad.price, ad.currency)
            view.findViewById<TextView>(R.id.ad_address).text = ad.address?.name
            // Nulls are dropped, then blank numbers. For example "555", null and " " give just
            // "555", and several numbers go one per line.
            view.findViewById<TextView>(R.id.ad_phones).text =
                listOfNotNull(ad.phone_1, ad.phone_2, ad.phone_whats_app).filter { it.isNotBlank() }.joinToString("\n")
            val owner = view.findViewById<TextView>(R.id.ad_owner)
            owner.text = ad.admin.fullName
            // Opens the owner's profile, passing the owner id through withId.
            owner.setOnClickListener { main.open(AdminProfileFragment().withId(ad.admin.id)) }
            like.setText(if (ad.like) R.string.liked else R.string.not_liked)
            val photos = view.findViewById<LinearLayout>(R.id.photos)
            // The observer runs again after each like toggle, so old photos are removed first to
            // avoid duplicates.
            photos.removeAllViews()
            photos.addPhotos(ad.galleries.orEmpty())
        })
        // Loads only when nothing is held, so a recreated view reuses the ad already fetched.
        if (viewModel.detail.value == null) viewModel.load(itemId)
    }
}
