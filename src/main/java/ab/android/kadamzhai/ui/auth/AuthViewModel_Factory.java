/*
 * Supplies AuthViewModel objects to Dagger. get asks the stored provider for an ApiService on each
 * call and builds a new view model through newInstance. This factory keeps no instance between
 * calls.
 */
package ab.android.kadamzhai.ui.auth;

import ab.android.kadamzhai.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<ApiService> apiProvider;

  public AuthViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AuthViewModel_Factory(apiProvider);
  }

  /**
   * The only constructor call here.
   */
  public static AuthViewModel newInstance(ApiService api) {
    return new AuthViewModel(api);
  }
}
