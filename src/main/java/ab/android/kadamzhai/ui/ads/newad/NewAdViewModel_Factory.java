/*
 * Creates NewAdViewModel instances for Dagger. get fetches an ApiService from the stored provider
 * on each call and forwards it to newInstance. Repeated calls therefore yield distinct view
 * models.
 */
package ab.android.kadamzhai.ui.ads.newad;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAdViewModel_Factory implements Factory<NewAdViewModel> {
  private final Provider<ApiService> apiProvider;

  public NewAdViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewAdViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static NewAdViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new NewAdViewModel_Factory(apiProvider);
  }

  /**
   * Lets callers build one from an ApiService they already hold, bypassing the provider.
   */
  public static NewAdViewModel newInstance(ApiService api) {
    return new NewAdViewModel(api);
  }
}
