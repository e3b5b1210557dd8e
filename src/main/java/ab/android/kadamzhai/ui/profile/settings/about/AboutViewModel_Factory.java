/*
 * Builds AboutViewModel instances, each given an ApiService. get takes the service from the stored
 * provider at call time and passes it to newInstance, which calls the constructor; newInstance can
 * also be used directly when a service is already at hand.
 */
package ab.android.kadamzhai.ui.profile.settings.about;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<ApiService> apiProvider;

  public AboutViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AboutViewModel_Factory(apiProvider);
  }

  public static AboutViewModel newInstance(ApiService api) {
    return new AboutViewModel(api);
  }
}
