/*
 * Makes AdsViewModel instances by fetching an ApiService from the provider on each get() and
 * passing it to the constructor; no instance is cached here.
 */
package ab.android.kadamzhai.ui.ads;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsViewModel_Factory implements Factory<AdsViewModel> {
  private final Provider<ApiService> apiProvider;

  public AdsViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AdsViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AdsViewModel_Factory(apiProvider);
  }

  /**
   * Usable without a factory when an ApiService is already at hand.
   */
  public static AdsViewModel newInstance(ApiService api) {
    return new AdsViewModel(api);
  }
}
