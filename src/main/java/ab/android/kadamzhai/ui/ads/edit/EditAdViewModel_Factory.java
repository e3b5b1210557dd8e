/*
 * Supplies EditAdViewModel instances, each built with an ApiService fetched from the provider at
 * get() time. Nothing is cached, so every get() returns a new view model.
 */
package ab.android.kadamzhai.ui.ads.edit;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAdViewModel_Factory implements Factory<EditAdViewModel> {
  private final Provider<ApiService> apiProvider;

  public EditAdViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EditAdViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static EditAdViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new EditAdViewModel_Factory(apiProvider);
  }

  /**
   * Entry point for building one directly from a given ApiService.
   */
  public static EditAdViewModel newInstance(ApiService api) {
    return new EditAdViewModel(
        api);
  }
}
