/*
 * Fills in a SettingsFragment's view-model factory and preferences helper on an instance that
 * already exists, by writing its fields rather than going through a constructor. The two providers
 * are kept from construction, and injectMembers asks each one for a value and hands it to a static
 * setter that assigns the matching field. Because the fields are written directly, they must stay
 * non-private and reachable from this package.
 */
package ab.android.kadamzhai.ui.profile.settings;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public SettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The providers are queried on every call, so each injected fragment gets whatever each
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(SettingsFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
