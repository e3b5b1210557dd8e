/*
 * Provides one PreferencesHelper per component, built on the application Context; the App, the
 * OkHttp interceptor and the screens share it.
 */
package ab.android.kadamzhai.di.module

import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PreferenceModule {

    @Provides
    @Singleton
    fun providePreferenceUtil(context: Context): PreferencesHelper = PreferencesHelper(context)
}
