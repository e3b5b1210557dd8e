/*
 * Creates SplashViewModel instances, each given an ApiService. get takes the service from the
 * stored provider when it is called and passes it to newInstance, which calls the constructor;
 * newInstance can also build a view model directly from a service the caller already has.
 */
package ab.android.kadamzhai.ui.splash;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ApiService> apiProvider;

  public SplashViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new SplashViewModel_Factory(apiProvider);
  }

  public static SplashViewModel newInstance(ApiService api) {
    return new SplashViewModel(api);
  }
}
