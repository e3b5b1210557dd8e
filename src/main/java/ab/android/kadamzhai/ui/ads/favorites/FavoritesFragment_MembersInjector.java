/*
 * Sets the view-model factory field of a FavoritesFragment for Dagger. The provider is stored at
 * construction. Each injectMembers call asks that provider for one factory and hands it to the
 * static setter. Code that already holds a factory can call the setter directly.
 */
package ab.android.kadamzhai.ui.ads.favorites;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FavoritesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FavoritesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The provider is queried once per injection, so whether fragments share one factory depends
    // on that provider, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires FavoritesFragment to declare viewModelFactory
   * non-private in this package.
   */
  public static void injectViewModelFactory(FavoritesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
