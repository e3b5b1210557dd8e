/*
 * Produces ActiveAdsViewModel objects for Dagger. Each get call obtains an ApiService from the
 * stored provider and builds a new view model via newInstance. No instance is retained between
 * calls.
 */
package ab.android.kadamzhai.ui.profile.myads;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveAdsViewModel_Factory implements Factory<ActiveAdsViewModel> {
  private final Provider<ApiService> apiProvider;

  public ActiveAdsViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveAdsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static ActiveAdsViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new ActiveAdsViewModel_Factory(apiProvider);
  }

  /**
   * Callable directly when an ApiService is already available.
   */
  public static ActiveAdsViewModel newInstance(ApiService api) {
    return new ActiveAdsViewModel(api);
  }
}
