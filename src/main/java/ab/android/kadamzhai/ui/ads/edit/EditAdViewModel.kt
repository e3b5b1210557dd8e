/*
 * Adds loading, updating and deleting an existing ad to NewAdViewModel. An update or delete that
 * succeeds sets the inherited saved to true; a failure is only logged.
 */
package ab.android.kadamzhai.ui.ads.edit

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.AdDetail
import ab.android.kadamzhai.data.CreateAd
import ab.android.kadamzhai.ui.ads.newad.NewAdViewModel
import ab.android.kadamzhai.ui.ads.newad.toParts

import android.content.ContentResolver

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class EditAdViewModel @Inject constructor(api: ApiService) : NewAdViewModel(api) {

    val detail = MutableLiveData<AdDetail>()

    fun load(id: Int) = request(api.getAdDetail(id)) { detail.value = it }

    /**
     * before.id!! throws when the ad has no id; EditAdFragment calls this only when the id is set.
     */
    fun updateAd(ad: CreateAd, before: CreateAd, resolver: ContentResolver) =
        request(api.updateAd(before.id!!, ad.toParts(resolver, before))) { saved.value = true }

    fun deleteAd(id: Int) = request(api.deleteAd(id)) { saved.value = true }
}
