/*
 * Sets viewModelFactory and then preferences on an AdDetailFragment. Each value comes from its
 * provider and is written by plain field assignment, so both fields must be reachable from this
 * package. The fragment sees null in either field until injectMembers has run.
 */
package ab.android.kadamzhai.ui.ads.detail;

import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdDetailFragment_MembersInjector implements MembersInjector<AdDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  /**
   * The constructor takes the view model factory provider first and the preferences provider
   * second, the reverse of AdsFragment_MembersInjector. Callers of create must pass providers in
   * this order.
   */
  public AdDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AdDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new AdDetailFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AdDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(AdDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(AdDetailFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
