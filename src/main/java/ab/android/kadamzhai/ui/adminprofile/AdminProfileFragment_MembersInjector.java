/*
 * Fills the viewModelFactory field of an AdminProfileFragment: injectMembers fetches a
 * ViewModelProvider.Factory from its provider and assigns it directly. The field therefore has to
 * be reachable from this package. Until injectMembers has run, the fragment sees null there, so
 * injection must come before the fragment reads the factory.
 */
package ab.android.kadamzhai.ui.adminprofile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminProfileFragment_MembersInjector implements MembersInjector<AdminProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdminProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdminProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdminProfileFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdminProfileFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the assignment can be done without an injector instance; it writes whatever value
   * it receives, null included.
   */
  public static void injectViewModelFactory(AdminProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
