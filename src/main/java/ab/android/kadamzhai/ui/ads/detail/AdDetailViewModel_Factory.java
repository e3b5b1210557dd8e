/*
 * Creates a new AdDetailViewModel on each get() from an ApiService fetched through the provider.
 * The provider is read at get() time, not when the factory is built.
 */
package ab.android.kadamzhai.ui.ads.detail;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdDetailViewModel_Factory implements Factory<AdDetailViewModel> {
  private final Provider<ApiService> apiProvider;

  public AdDetailViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdDetailViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AdDetailViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AdDetailViewModel_Factory(apiProvider);
  }

  /**
   * Direct construction path for callers that already hold an ApiService.
   */
  public static AdDetailViewModel newInstance(ApiService api) {
    return new AdDetailViewModel(api);
  }
}
