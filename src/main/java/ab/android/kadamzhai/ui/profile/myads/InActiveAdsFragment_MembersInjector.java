/*
 * Injects the view-model factory into an InActiveAdsFragment via Dagger. The provider captured at
 * construction is asked once per injectMembers call. The resulting factory is written through the
 * static setter.
 */
package ab.android.kadamzhai.ui.profile.myads;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InActiveAdsFragment_MembersInjector implements MembersInjector<InActiveAdsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InActiveAdsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InActiveAdsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InActiveAdsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InActiveAdsFragment instance) {
    // Only the factory is injected here; preferences are not set for this fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires InActiveAdsFragment to declare it visible to this
   * package.
   */
  public static void injectViewModelFactory(InActiveAdsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
