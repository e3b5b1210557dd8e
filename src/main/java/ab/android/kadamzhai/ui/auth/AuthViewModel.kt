/*
 * Exchanges a Google id token for the server's token pair, published on jwt, then fetches the
 * signed-in user into user; AuthFragment chains the two.
 */
package ab.android.kadamzhai.ui.auth

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.AdOwner
import ab.android.kadamzhai.data.JWT
import ab.android.kadamzhai.ui.BaseViewModel

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class AuthViewModel @Inject constructor(api: ApiService) : BaseViewModel(api) {

    val jwt = MutableLiveData<JWT>()
    val user = MutableLiveData<AdOwner>()

    fun authGoogle(idToken: String) = request(api.authGoogle(idToken, 4)) { jwt.value = it.tokens }

    fun getUserByToken() = request(api.getUserByToken()) { user.value = it }
}
