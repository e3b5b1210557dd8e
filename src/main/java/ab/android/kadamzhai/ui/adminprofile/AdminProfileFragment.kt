/*
 * Shows one ad owner: the name at the top and their ads below. The owner id comes from the
 * fragment arguments. Tapping an ad opens its detail screen.
 */
package ab.android.kadamzhai.ui.adminprofile

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.ads.AdsAdapter
import ab.android.kadamzhai.ui.ads.detail.AdDetailFragment
import ab.android.kadamzhai.ui.ads.showAds

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

class AdminProfileFragment : BaseFragment(R.layout.fragment_admin_profile) {
    private val viewModel by viewModel<AdminProfileViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so a recreated view gets the cached name redelivered at
        // once.
        viewModel.user.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.user_name).text = it.fullName
        })
        // The adapter has no like callback, so the like control is hidden on every row.
        showAds(view.findViewById(R.id.list), AdsAdapter(requireContext()), viewModel.ads) { AdDetailFragment() }
        // Loads only when no user is held yet, so a view recreated over the same ViewModel does
        // not refetch. After a failed user request, the next view creation reloads both the user
        // and the ads.
        if (viewModel.user.value == null) viewModel.load(itemId)
    }
}
