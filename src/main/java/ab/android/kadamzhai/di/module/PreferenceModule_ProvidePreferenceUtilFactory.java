/*
 * Produces a PreferencesHelper: get() fetches a Context from its provider and passes it to
 * PreferenceModule.providePreferenceUtil. A null result causes a NullPointerException. Every get()
 * repeats both the Context lookup and the module call, so this class never reuses an earlier
 * helper.
 */
package ab.android.kadamzhai.di.module;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferenceUtilFactory implements Factory<PreferencesHelper> {
  private final PreferenceModule module;

  /**
   * The Context is resolved only when get() runs, so wiring up this factory does not touch a
   * Context.
   */
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePreferenceUtilFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferenceUtil(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidePreferenceUtilFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePreferenceUtilFactory(module, contextProvider);
  }

  public static PreferencesHelper providePreferenceUtil(PreferenceModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePreferenceUtil(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
