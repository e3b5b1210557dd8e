/*
 * Creates AdminProfileViewModel instances: get() fetches an ApiService from the provider and
 * passes it to the constructor, so every call yields a new view model.
 */
package ab.android.kadamzhai.ui.adminprofile;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminProfileViewModel_Factory implements Factory<AdminProfileViewModel> {
  private final Provider<ApiService> apiProvider;

  public AdminProfileViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdminProfileViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AdminProfileViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AdminProfileViewModel_Factory(apiProvider);
  }

  /**
   * Builds directly from an ApiService the caller already holds, bypassing the provider.
   */
  public static AdminProfileViewModel newInstance(ApiService api) {
    return new AdminProfileViewModel(api);
  }
}
