/*
 * Runs the launch-time account requests for the splash screen and reports the outcomes as
 * LiveData. Each method subscribes on the IO scheduler, delivers on the main thread and keeps its
 * disposable in one CompositeDisposable, which is cleared with the view model. Results feed four
 * streams: expired from verification, jwt from token refresh or social sign-in, userLiveData from
 * the user lookup, and failed from errors in verification, refresh and lookup.
 */
package ab.android.kadamzhai.ui.splash

import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.data.AdOwner
import ab.android.kadamzhai.data.FCMCreate
import ab.android.kadamzhai.data.JWT

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import javax.inject.Inject

class SplashViewModel @Inject constructor(private val api: ApiService) : ViewModel() {

    var jwt = MutableLiveData<JWT>()
    var expired = MutableLiveData<Boolean>()
    var userLiveData = MutableLiveData<AdOwner>()
    var failed = MutableLiveData<Throwable>()

    private val compositeDisposable = CompositeDisposable()

    fun refreshToken(jwtToken: JWT) {
        compositeDisposable.add(
            api.refreshToken(jwtToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    jwt.value = it
                }, {
                    failed.value = it
                })
        )
    }

    fun authFacebook(authToken: String?) {
        // A null token makes no request and posts nothing.
        if (authToken == null) return

        compositeDisposable.add(
            api.authFacebook(authToken, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the tokens part of the answer is kept; errors are ignored, so observers
                    // get nothing on failure.
                    jwt.value = it.tokens
                }, {

                })
        )
    }

    fun verifyToken(refresh: String) {
        compositeDisposable.add(
            api.verifyJWT(refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    expired.value = false
                }, {
                    // expired becomes true only on an HTTP 401. Any other error, such as a network
                    // failure, goes to failed, and success posts false.
                    if (it is HttpException && it.code() == 401) expired.value = true else failed.value = it
                })
        )
    }

    fun authGoogle(authToken: String?) {
        if (authToken == null) return

        compositeDisposable.add(
            api.authGoogle(authToken, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same as authFacebook: only the tokens are posted, and errors post nothing.
                    jwt.value = it.tokens
                }, {

                })
        )
    }

    /**
     * The result and any error are both discarded, so registration gives no feedback.
     */
    fun createFCM(fcmCreate: FCMCreate) {
        compositeDisposable.add(
            api.createFCM(fcmCreate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                })
        )
    }

    fun getUserByToken() {
        compositeDisposable.add(
            api.getUserByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userLiveData.value = it
                }, {
                    failed.value = it
                })
        )
    }

    override fun onCleared() {
        // clear disposes pending requests, so no LiveData value is set after the view model is
        // cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
