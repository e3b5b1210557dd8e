/*
 * Builds an OkHttpClient for the graph: get() pulls a PreferencesHelper from its provider and
 * hands it to NetworkModule.provideOkHttpClient. A null client causes a NullPointerException. The
 * preferences are fetched again on every get() call, so whether one helper is shared is decided by
 * the provider, not by this class.
 */
package ab.android.kadamzhai.di.module;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Held as a Provider rather than a value, so the helper is fetched only when get() runs, not
   * when the factory is constructed.
   */
  private final Provider<PreferencesHelper> preferencesProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<PreferencesHelper> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, preferencesProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<PreferencesHelper> preferencesProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, preferencesProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      PreferencesHelper preferences) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
