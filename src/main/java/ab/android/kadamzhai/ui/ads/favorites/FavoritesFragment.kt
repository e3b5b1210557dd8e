/*
 * Shows the user's favorite ads in pages and reloads them each time the view is created. Tapping
 * an ad's favorite toggle asks the model to toggle it, and the callback then drops that row from
 * the list.
 */
package ab.android.kadamzhai.ui.ads.favorites

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.ads.AdsAdapter
import ab.android.kadamzhai.ui.ads.showPages

import android.os.Bundle
import android.view.View

class FavoritesFragment : BaseFragment(R.layout.fragment_list) {
    private val viewModel by viewModel<FavoritesViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Declared before it is assigned so that the click lambda can refer to the adapter it is
        // passed to.
        lateinit var adapter: AdsAdapter
        adapter = AdsAdapter(requireContext()) { ad ->
            viewModel.toggleFavorite(ad.id) { adapter.remove(ad) }
        }
        showPages(view.findViewById(R.id.list), adapter, viewModel)
        viewModel.reload()
    }
}
