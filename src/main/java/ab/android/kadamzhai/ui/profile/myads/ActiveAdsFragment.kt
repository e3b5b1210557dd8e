/*
 * Lists the signed-in user's active ads. It hands showAds the list view, a fresh adapter, the
 * model's ads and a lambda that builds an EditAdFragment, and fetches the ads again each time the
 * view is created.
 */
package ab.android.kadamzhai.ui.profile.myads

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.ads.AdsAdapter
import ab.android.kadamzhai.ui.ads.edit.EditAdFragment
import ab.android.kadamzhai.ui.ads.showAds

import android.os.Bundle
import android.view.View

class ActiveAdsFragment : BaseFragment(R.layout.fragment_list) {
    private val viewModel by viewModel<ActiveAdsViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showAds(view.findViewById(R.id.list), AdsAdapter(requireContext()), viewModel.ads) { EditAdFragment() }
        viewModel.load()
    }
}
