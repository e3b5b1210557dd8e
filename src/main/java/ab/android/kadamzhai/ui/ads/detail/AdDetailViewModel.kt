/*
 * Holds one ad's detail. toggleLike does nothing until the ad is loaded. After the server
 * confirms, it posts a copy with like flipped, so observers receive a new value.
 */
package ab.android.kadamzhai.ui.ads.detail

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.AdDetail
import ab.android.kadamzhai.ui.BaseViewModel

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class AdDetailViewModel @Inject constructor(api: ApiService) : BaseViewModel(api) {

    val detail = MutableLiveData<AdDetail>()

    fun load(id: Int) = request(api.getAdDetail(id)) { detail.value = it }

    fun toggleLike() {
        val ad = detail.value ?: return
        toggleFavorite(ad.id) { detail.value = ad.copy(like = !ad.like) }
    }
}
