/*
 * Injects preferences and viewModelFactory into an EditAdFragment, fetching each from its provider
 * and assigning the field directly; injectMembers writes preferences first. The fields stay null
 * before the first call and are overwritten on every later call, so the fragment must be injected
 * before it uses either.
 */
package ab.android.kadamzhai.ui.ads.edit;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAdFragment_MembersInjector implements MembersInjector<EditAdFragment> {
  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditAdFragment_MembersInjector(Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditAdFragment> create(
      Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditAdFragment_MembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditAdFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters let one field be set on its own without calling the other provider.
   */
  public static void injectPreferences(EditAdFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(EditAdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
