/*
 * Sets the view-model factory on an ActiveAdsFragment for Dagger. The provider is stored when the
 * injector is created. injectMembers fetches one factory from it per call and assigns it through
 * the static setter.
 */
package ab.android.kadamzhai.ui.profile.myads;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveAdsFragment_MembersInjector implements MembersInjector<ActiveAdsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActiveAdsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActiveAdsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActiveAdsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActiveAdsFragment instance) {
    // Only this one field is injected; the fragment receives no preferences helper here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so ActiveAdsFragment must keep viewModelFactory non-private.
   */
  public static void injectViewModelFactory(ActiveAdsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
