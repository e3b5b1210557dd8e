/*
 * Feeds the shared paged ad-list model from the favorites endpoint, passing each requested page
 * number through.
 */
package ab.android.kadamzhai.ui.ads.favorites

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.ui.ads.AdListViewModel

import javax.inject.Inject

class FavoritesViewModel @Inject constructor(api: ApiService) : AdListViewModel(api) {

    override fun getPage(page: Int) = api.getFavorites(4, page)
}
