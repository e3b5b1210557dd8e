package ab.android.kadamzhai.di.module

import ab.android.kadamzhai.App

import android.app.Activity
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val app: App) {

    @Provides
    @Singleton
    fun provideContext(): Context = app

    // The application scope holds no activity; each activity injects itself instead.
    @Provides
    fun provideActivity(): Activity = throw IllegalStateException("No activity in the application scope")
}
