/*
 * Injects two fields into an AdsFragment, preferences and viewModelFactory, by pulling each from
 * its provider and assigning it. injectMembers sets preferences first, then viewModelFactory. Both
 * values are fetched fresh on every call, so injecting the same fragment twice replaces both
 * references with whatever the providers return at that time.
 */
package ab.android.kadamzhai.ui.ads;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsFragment_MembersInjector implements MembersInjector<AdsFragment> {
  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdsFragment_MembersInjector(Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdsFragment> create(
      Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdsFragment_MembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdsFragment instance) {
    // If preferencesProvider.get() throws, viewModelFactory stays unset, because the second step
    // never runs.
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferences(AdsFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(AdsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
