package ab.android.kadamzhai.ui

import ab.android.kadamzhai.api.ApiService

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Runs the screens' requests on the io scheduler and hands results to the main thread; a failed
 * request is logged.
 */
abstract class BaseViewModel(protected val api: ApiService) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    protected fun <T> request(source: Single<T>, onError: () -> Unit = {}, onSuccess: (T) -> Unit) {
        compositeDisposable.add(
            source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, {
                    Timber.e(it)
                    onError()
                })
        )
    }

    protected fun <T> request(source: Observable<T>, onError: () -> Unit = {}, onSuccess: (T) -> Unit) =
        request(source.firstOrError(), onError, onSuccess)

    /**
     * Adds the ad to the user's favourites, or removes it when it is there already.
     */
    fun toggleFavorite(id: Int, onDone: () -> Unit) = request(api.addToFavorite(id)) { onDone() }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
