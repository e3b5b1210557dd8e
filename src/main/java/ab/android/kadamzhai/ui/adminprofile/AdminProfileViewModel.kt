/*
 * Loads an owner's profile and their ads by id as two independent requests. Each LiveData is set
 * when its own answer arrives, in no fixed order. A failure leaves that LiveData unchanged.
 */
package ab.android.kadamzhai.ui.adminprofile

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.Ad
import ab.android.kadamzhai.data.AdOwner
import ab.android.kadamzhai.ui.BaseViewModel

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class AdminProfileViewModel @Inject constructor(api: ApiService) : BaseViewModel(api) {

    val user = MutableLiveData<AdOwner>()
    val ads = MutableLiveData<ArrayList<Ad>>()

    fun load(userId: Int) {
        request(api.getUserProfile(userId)) { user.value = it }
        request(api.getUserAds(userId)) { ads.value = it }
    }
}
