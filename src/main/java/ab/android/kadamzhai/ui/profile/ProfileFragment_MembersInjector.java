/*
 * Populates a ProfileFragment's view-model factory and preferences helper for Dagger. Two
 * providers are kept from construction. Each injectMembers call pulls one value from both and
 * passes each to its static setter. Both setters write straight into the fragment's fields, which
 * must therefore be non-private and package-visible.
 */
package ab.android.kadamzhai.ui.profile;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public ProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The two setters touch separate fields and read nothing back, so the factory-then-preferences
    // order is not required for correctness.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Replaces whatever helper the fragment held, including one from an earlier injection.
   */
  public static void injectPreferences(ProfileFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
