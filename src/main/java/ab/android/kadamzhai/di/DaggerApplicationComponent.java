/*
 * Wires the app's objects by hand. The constructor creates providers from the three modules, and
 * each inject method hands a screen the providers its @Inject fields need. Context feeds
 * PreferencesHelper, which feeds the OkHttp client; Context, the client and the Gson converter
 * feed ApiService, and ApiService feeds every ViewModel factory in the map behind
 * ViewModelFactory. Every provider except the per-ViewModel factories is wrapped in DoubleCheck.
 * The component therefore holds one of each shared object, created on the first get and reused
 * after that.
 */
package ab.android.kadamzhai.di;

import ab.android.kadamzhai.App;
import ab.android.kadamzhai.api.ApiService;
import ab.android.kadamzhai.di.module.ApplicationModule;
import ab.android.kadamzhai.di.module.NetworkModule;
import ab.android.kadamzhai.di.module.NetworkModule_ProvideOkHttpClientFactory;
import ab.android.kadamzhai.di.module.NetworkModule_ProvidesGsonConverterFactoryFactory;
import ab.android.kadamzhai.di.module.PreferenceModule;
import ab.android.kadamzhai.di.module.PreferenceModule_ProvidePreferenceUtilFactory;
import ab.android.kadamzhai.ui.adminprofile.*;
import ab.android.kadamzhai.ui.ads.*;
import ab.android.kadamzhai.ui.ads.detail.*;
import ab.android.kadamzhai.ui.ads.edit.*;
import ab.android.kadamzhai.ui.ads.favorites.*;
import ab.android.kadamzhai.ui.ads.newad.*;
import ab.android.kadamzhai.ui.auth.*;
import ab.android.kadamzhai.ui.main.*;
import ab.android.kadamzhai.ui.profile.*;
import ab.android.kadamzhai.ui.profile.myads.*;
import ab.android.kadamzhai.ui.profile.settings.*;
import ab.android.kadamzhai.ui.profile.settings.about.*;
import ab.android.kadamzhai.ui.splash.*;
import ab.android.kadamzhai.utils.helpers.PreferencesHelper;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept as a field because the App and most inject methods hand it out; DoubleCheck makes every
   * get return the same PreferencesHelper.
   */
  private Provider<PreferencesHelper> providePreferenceUtilProvider;
  /**
   * One ViewModelFactory over the map built in the constructor; every activity and fragment except
   * MainActivity receives it.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Entry point: the caller must supply an ApplicationModule before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only providers are built here. No module method runs until a get call, so objects such as
   * ApiService are created on first use.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam, PreferenceModule preferenceModuleParam) {
    // Serves the App held by ApplicationModule as the Context; the preferences and the API base
    // URL both read it.
    final Provider<Context> provideContextProvider = DoubleCheck.provider(applicationModuleParam::provideContext);
    this.providePreferenceUtilProvider = DoubleCheck.provider(PreferenceModule_ProvidePreferenceUtilFactory.create(preferenceModuleParam, provideContextProvider));
    // The client's interceptor reads the token from this shared PreferencesHelper, so a saved or
    // cleared token affects the next request without a new client.
    final Provider<OkHttpClient> provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, providePreferenceUtilProvider));
    final Provider<GsonConverterFactory> providesGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonConverterFactoryFactory.create(networkModuleParam));
    // Context, client and converter are resolved only when ApiService is first requested;
    // DoubleCheck then keeps that one Retrofit service for all ViewModels.
    final Provider<ApiService> provideApiServiceProvider = DoubleCheck.provider(() -> networkModuleParam.provideApiService(
        provideContextProvider.get(), provideOkHttpClientProvider.get(), providesGsonConverterFactoryProvider.get()));
    // Maps each of the 11 ViewModel classes to a factory that is not wrapped in DoubleCheck, so
    // each get builds a new ViewModel around the shared ApiService. ViewModelProvider then keeps
    // one instance per fragment or activity.
    final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModels =
        MapBuilder.<Class<? extends ViewModel>, Provider<? extends ViewModel>>newMapBuilder(11)
        .put(SplashViewModel.class, SplashViewModel_Factory.create(provideApiServiceProvider))
        .put(AdsViewModel.class, AdsViewModel_Factory.create(provideApiServiceProvider))
        .put(AdDetailViewModel.class, AdDetailViewModel_Factory.create(provideApiServiceProvider))
        .put(FavoritesViewModel.class, FavoritesViewModel_Factory.create(provideApiServiceProvider))
        .put(NewAdViewModel.class, NewAdViewModel_Factory.create(provideApiServiceProvider))
        .put(EditAdViewModel.class, EditAdViewModel_Factory.create(provideApiServiceProvider))
        .put(AuthViewModel.class, AuthViewModel_Factory.create(provideApiServiceProvider))
        .put(ActiveAdsViewModel.class, ActiveAdsViewModel_Factory.create(provideApiServiceProvider))
        .put(InActiveAdsViewModel.class, InActiveAdsViewModel_Factory.create(provideApiServiceProvider))
        .put(AboutViewModel.class, AboutViewModel_Factory.create(provideApiServiceProvider))
        .put(AdminProfileViewModel.class, AdminProfileViewModel_Factory.create(provideApiServiceProvider))
        .build();
    // The map is built once and captured by the lambda; the factory itself is created when a
    // screen first asks for it.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(viewModels));
  }

  @Override
  public void inject(App app) {
    // The App gets only the preferences, set directly rather than through a members injector.
    app.setPreferencesHelper(providePreferenceUtilProvider.get());
  }

  @Override
  public void inject(SplashActivity instance) {
    // Each inject method makes a members injector from the providers that the screen's @Inject
    // fields need and fills them on the given instance. SplashActivity gets the ViewModel factory
    // and the preferences.
    SplashActivity_MembersInjector.create(viewModelFactoryProvider, providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(MainActivity instance) {
    // MainActivity receives only the preferences and no ViewModel factory.
    MainActivity_MembersInjector.create(providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(AdsFragment instance) {
    AdsFragment_MembersInjector.create(providePreferenceUtilProvider, viewModelFactoryProvider).injectMembers(instance);
  }

  @Override
  public void inject(AdDetailFragment instance) {
    AdDetailFragment_MembersInjector.create(viewModelFactoryProvider, providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(FavoritesFragment instance) {
    // Like ActiveAds, InActiveAds and AdminProfile, this screen needs only the ViewModel factory.
    FavoritesFragment_MembersInjector.create(viewModelFactoryProvider).injectMembers(instance);
  }

  @Override
  public void inject(NewAdFragment instance) {
    NewAdFragment_MembersInjector.create(viewModelFactoryProvider, providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(EditAdFragment instance) {
    EditAdFragment_MembersInjector.create(providePreferenceUtilProvider, viewModelFactoryProvider).injectMembers(instance);
  }

  @Override
  public void inject(AuthFragment instance) {
    AuthFragment_MembersInjector.create(viewModelFactoryProvider, providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(ProfileFragment instance) {
    ProfileFragment_MembersInjector.create(viewModelFactoryProvider, providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(ActiveAdsFragment instance) {
    ActiveAdsFragment_MembersInjector.create(viewModelFactoryProvider).injectMembers(instance);
  }

  @Override
  public void inject(InActiveAdsFragment instance) {
    InActiveAdsFragment_MembersInjector.create(viewModelFactoryProvider).injectMembers(instance);
  }

  @Override
  public void inject(SettingsFragment instance) {
    SettingsFragment_MembersInjector.create(viewModelFactoryProvider, providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(AboutFragment instance) {
    AboutFragment_MembersInjector.create(viewModelFactoryProvider, providePreferenceUtilProvider).injectMembers(instance);
  }

  @Override
  public void inject(AdminProfileFragment instance) {
    AdminProfileFragment_MembersInjector.create(viewModelFactoryProvider).injectMembers(instance);
  }

  /**
   * Only ApplicationModule has to be given; NetworkModule and PreferenceModule take no arguments
   * and are created in build.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here at once with a NullPointerException instead of later inside
      // build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Calling build without applicationModule first throws IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule, new NetworkModule(), new PreferenceModule());
    }
  }
}
