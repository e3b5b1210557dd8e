/*
 * The application-wide Dagger component, built from ApplicationModule, NetworkModule and
 * PreferenceModule. Each inject method fills the @Inject fields of the App or of one activity or
 * fragment. Fragments reach it from BaseFragment.onAttach through App.component. Because the
 * component is @Singleton, every @Singleton binding in the three modules exists once per
 * component. The preferences, HTTP client and API service are therefore shared by every screen.
 */
package ab.android.kadamzhai.di;

import ab.android.kadamzhai.App;
import ab.android.kadamzhai.di.module.ApplicationModule;
import ab.android.kadamzhai.di.module.NetworkModule;
import ab.android.kadamzhai.di.module.PreferenceModule;
import ab.android.kadamzhai.ui.adminprofile.AdminProfileFragment;
import ab.android.kadamzhai.ui.ads.AdsFragment;
import ab.android.kadamzhai.ui.ads.detail.AdDetailFragment;
import ab.android.kadamzhai.ui.ads.edit.EditAdFragment;
import ab.android.kadamzhai.ui.ads.favorites.FavoritesFragment;
import ab.android.kadamzhai.ui.ads.newad.NewAdFragment;
import ab.android.kadamzhai.ui.auth.AuthFragment;
import ab.android.kadamzhai.ui.main.MainActivity;
import ab.android.kadamzhai.ui.profile.ProfileFragment;
import ab.android.kadamzhai.ui.profile.myads.ActiveAdsFragment;
import ab.android.kadamzhai.ui.profile.myads.InActiveAdsFragment;
import ab.android.kadamzhai.ui.profile.settings.SettingsFragment;
import ab.android.kadamzhai.ui.profile.settings.about.AboutFragment;
import ab.android.kadamzhai.ui.splash.SplashActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, NetworkModule.class, PreferenceModule.class})
public interface ApplicationComponent {
  // The App is filled first, with the shared PreferencesHelper, through its setter.
  void inject(App app);

  void inject(SplashActivity activity);

  void inject(MainActivity activity);

  // Each fragment calls its own overload from its inject override, since the receiving type has to
  // be known here.
  void inject(AdsFragment fragment);

  void inject(AdDetailFragment fragment);

  void inject(FavoritesFragment fragment);

  void inject(NewAdFragment fragment);

  void inject(EditAdFragment fragment);

  void inject(AuthFragment fragment);

  void inject(ProfileFragment fragment);

  void inject(ActiveAdsFragment fragment);

  void inject(InActiveAdsFragment fragment);

  void inject(SettingsFragment fragment);

  void inject(AboutFragment fragment);

  void inject(AdminProfileFragment fragment);
}
