/*
 * Fills in a NewAdFragment's view-model factory and preferences helper for Dagger. Both providers
 * are captured when the injector is built. injectMembers reads each provider once and passes the
 * value to the matching static setter. Each setter assigns the fragment's field directly, so both
 * fields must be visible from this package.
 */
package ab.android.kadamzhai.ui.ads.newad;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAdFragment_MembersInjector implements MembersInjector<NewAdFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public NewAdFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewAdFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new NewAdFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewAdFragment instance) {
    // The factory is set before the preferences. Neither setter reads the other field, so swapping
    // these two lines would not change the resulting fragment state.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(NewAdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any earlier value, so a second injection replaces the helper the fragment was
   * holding.
   */
  public static void injectPreferences(NewAdFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
