/*
 * Fetches the user's own active ads in one request and publishes the list on ads for the fragment
 * to observe.
 */
package ab.android.kadamzhai.ui.profile.myads

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.Ad
import ab.android.kadamzhai.ui.BaseViewModel

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class ActiveAdsViewModel @Inject constructor(api: ApiService) : BaseViewModel(api) {

    val ads = MutableLiveData<ArrayList<Ad>>()

    fun load() = request(api.getOwnActiveAds()) { ads.value = it }
}
