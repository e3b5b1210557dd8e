/*
 * Supplies the Retrofit GsonConverterFactory by calling
 * NetworkModule.providesGsonConverterFactory, which takes no inputs, and fails with a
 * NullPointerException if the module returns null.
 */
package ab.android.kadamzhai.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return providesGsonConverterFactory(module);
  }

  public static NetworkModule_ProvidesGsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonConverterFactoryFactory(module);
  }

  /**
   * Each call goes back to the module, and this method keeps no copy of the result, so any reuse
   * of one converter factory is up to the module.
   */
  public static GsonConverterFactory providesGsonConverterFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
