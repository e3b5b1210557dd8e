/*
 * Builds FavoritesViewModel objects for Dagger. Each get call pulls an ApiService from the stored
 * provider and passes it to newInstance, the only place the constructor runs here, so nothing is
 * cached.
 */
package ab.android.kadamzhai.ui.ads.favorites;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<ApiService> apiProvider;

  public FavoritesViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoritesViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static FavoritesViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new FavoritesViewModel_Factory(apiProvider);
  }

  /**
   * Usable without a provider when the ApiService is already at hand.
   */
  public static FavoritesViewModel newInstance(ApiService api) {
    return new FavoritesViewModel(api);
  }
}
