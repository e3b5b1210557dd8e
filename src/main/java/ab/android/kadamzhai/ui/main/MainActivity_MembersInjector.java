/*
 * Gives a MainActivity its PreferencesHelper through Dagger. The provider passed at construction
 * is stored. injectMembers takes one helper from it and writes that helper into the activity's
 * field through the static setter.
 */
package ab.android.kadamzhai.ui.main;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesHelper> preferencesProvider;

  public MainActivity_MembersInjector(Provider<PreferencesHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesHelper> preferencesProvider) {
    return new MainActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Preferences are the only member set for the activity; no view-model factory is injected
    // here.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so MainActivity must expose it to this package.
   */
  public static void injectPreferences(MainActivity instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
