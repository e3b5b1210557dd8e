/*
 * Holds the ads screen's sliders, categories and current filter, and builds each page request from
 * that filter. The filter starts as empty search and no category.
 */
package ab.android.kadamzhai.ui.ads

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.Category
import ab.android.kadamzhai.data.Slider

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class AdsViewModel @Inject constructor(api: ApiService) : AdListViewModel(api) {

    val sliders = MutableLiveData<ArrayList<Slider>>()
    val categories = MutableLiveData<ArrayList<Category>>()

    private var search = ""
    private var category: Int? = null

    fun loadFilters() {
        request(api.getSliders()) { sliders.value = it }
        request(api.getCategories()) { categories.value = it }
    }

    fun filter(search: String, category: Int?) {
        // Skips the request when nothing changed and a list exists. ads is null only before the
        // first reload, so the first call always loads, even with the default empty filter.
        if (search == this.search && category == this.category && ads.value != null) return
        this.search = search
        this.category = category
        // reload clears the list and starts again from page 1 with the new filter.
        reload()
    }

    // getAds sends the map as given, so each value is percent-encoded here.
    override fun getPage(page: Int) = api.getAds(
        listOfNotNull(
            "page" to page.toString(),
            ("search" to search).takeIf { search.isNotBlank() },
            category?.let { "category" to it.toString() }
        ).associate { (key, value) -> key to Uri.encode(value) }
    )
}
