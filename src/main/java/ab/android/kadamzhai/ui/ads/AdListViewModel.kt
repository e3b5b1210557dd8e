package ab.android.kadamzhai.ui.ads

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.Ad
import ab.android.kadamzhai.data.response.AdResponse
import ab.android.kadamzhai.ui.BaseViewModel

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable

/**
 * A list of ads that the server gives page by page: loadMore asks for the next page while the last
 * answer named one.
 */
abstract class AdListViewModel(api: ApiService) : BaseViewModel(api) {

    val ads = MutableLiveData<ArrayList<Ad>>()

    private var page = 1
    private var hasNext = true
    private var loading = false
    private var list = 0 // counts the reloads, so that a page of an earlier list is dropped

    protected abstract fun getPage(page: Int): Observable<AdResponse>

    fun reload() {
        page = 1
        hasNext = true
        loading = false
        list++
        ads.value = ArrayList()
        loadMore()
    }

    fun loadMore() {
        if (loading || !hasNext) return
        loading = true
        val current = list
        request(getPage(page), { if (current == list) loading = false }) {
            if (current != list) return@request
            loading = false
            hasNext = it.next != null
            page++
            ads.value = ArrayList(ads.value.orEmpty() + it.results)
        }
    }
}
