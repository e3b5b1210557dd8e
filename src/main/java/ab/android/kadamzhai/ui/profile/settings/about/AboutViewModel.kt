/*
 * Fetches the about and instruction texts and, on demand, the contact WhatsApp number, publishing
 * each answer on its own LiveData.
 */
package ab.android.kadamzhai.ui.profile.settings.about

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.Info
import ab.android.kadamzhai.data.WhatsAppNumber
import ab.android.kadamzhai.ui.BaseViewModel

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class AboutViewModel @Inject constructor(api: ApiService) : BaseViewModel(api) {

    val info = MutableLiveData<Info>()
    val instruction = MutableLiveData<Info>()
    /**
     * Set back to null by SettingsFragment once the number has been used.
     */
    val whatsApp = MutableLiveData<WhatsAppNumber>()

    fun loadTexts() {
        request(api.getInfo()) { info.value = it }
        request(api.getInstruction()) { instruction.value = it }
    }

    fun getWhatsApp() = request(api.getWhatsApp()) { whatsApp.value = it }
}
