/*
 * Creates InActiveAdsViewModel objects for Dagger. Each get call draws an ApiService from the held
 * provider and passes it to newInstance, the sole constructor call here. Each call therefore
 * returns a separate view model.
 */
package ab.android.kadamzhai.ui.profile.myads;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InActiveAdsViewModel_Factory implements Factory<InActiveAdsViewModel> {
  private final Provider<ApiService> apiProvider;

  public InActiveAdsViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InActiveAdsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static InActiveAdsViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new InActiveAdsViewModel_Factory(apiProvider);
  }

  /**
   * Allows construction from an ApiService obtained elsewhere.
   */
  public static InActiveAdsViewModel newInstance(ApiService api) {
    return new InActiveAdsViewModel(api);
  }
}
