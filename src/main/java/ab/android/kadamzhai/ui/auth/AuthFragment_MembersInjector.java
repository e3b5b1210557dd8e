/*
 * Injects an AuthFragment's view-model factory and PreferencesHelper through Dagger's
 * MembersInjector contract. The constructor or create stores two providers. injectMembers draws
 * one value from each and routes it to a static setter. The setters write the fragment's fields
 * directly, so those fields cannot be private.
 */
package ab.android.kadamzhai.ui.auth;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public AuthFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new AuthFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // Each provider is read exactly once per injectMembers call. The two assignments are
    // independent, so their order has no effect on the outcome.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(AuthFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Also callable on its own to replace the helper in an existing fragment without going through a
   * provider.
   */
  public static void injectPreferences(AuthFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
