/*
 * Loads the category, address and tariff lists that the ad form chooses from, and sends a new ad
 * as a multipart request. saved turns true when that request's callback runs. toParts and fields
 * turn a CreateAd into named form parts plus photo files.
 */
package ab.android.kadamzhai.ui.ads.newad

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.Address
import ab.android.kadamzhai.data.Category
import ab.android.kadamzhai.data.CreateAd
import ab.android.kadamzhai.data.Tariff
import ab.android.kadamzhai.ui.BaseViewModel

import android.content.ContentResolver

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

open class NewAdViewModel @Inject constructor(api: ApiService) : BaseViewModel(api) {

    val categories = MutableLiveData<ArrayList<Category>>()
    val addresses = MutableLiveData<ArrayList<Address>>()
    val tariffs = MutableLiveData<ArrayList<Tariff>>()
    val saved = MutableLiveData<Boolean>()

    /**
     * Three independent requests: each list is published when its own answer arrives, in any
     * order.
     */
    fun loadChoices() {
        request(api.getCategories()) { categories.value = it }
        request(api.getAddresses()) { addresses.value = it }
        request(api.getTariffs()) { tariffs.value = it }
    }

    fun createAd(ad: CreateAd, resolver: ContentResolver) =
        request(api.createAd(ad.toParts(resolver))) { saved.value = true }
}

/**
 * The ad as multipart parts named after CreateAd's fields, the photos as "galleries" files; given
 * the ad as it was, only the fields that changed are sent.
 */
fun CreateAd.toParts(resolver: ContentResolver, before: CreateAd? = null): List<MultipartBody.Part> {
    val old = before?.fields()
    // A null field is never sent, so when before is given, a field changed to null is left out
    // rather than cleared. For example, price "100" in both is omitted, while "100" changed to
    // "120" is sent.
    return fields().filter { (name, value) -> value != null && (old == null || old[name] != value) }
        .map { (name, value) -> MultipartBody.Part.createFormData(name, value.toString()) } +
        galleries.map { photo ->
            val type = resolver.getType(photo.image) ?: "image/jpeg"
            // The whole photo is read into memory. A missing type falls back to image/jpeg, and a
            // missing file name falls back to photo.
            val bytes = resolver.openInputStream(photo.image)!!.use { it.readBytes() }
            MultipartBody.Part.createFormData(
                "galleries", photo.image.lastPathSegment ?: "photo", bytes.toRequestBody(type.toMediaTypeOrNull())
            )
        }
}

private fun CreateAd.fields() = mapOf(
    "text" to text, "price" to price, "currency" to currency, "category" to category,
    "subcategory" to subcategory, "admin" to admin, "address" to address, "tariff" to tariff,
    "region" to region, "is_active" to is_active, "phone_1" to phone_1, "phone_2" to phone_2,
    "phone_whats_app" to phone_whats_app
)
