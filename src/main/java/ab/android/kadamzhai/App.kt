/*
 * Application entry point: it plants a Timber debug tree, publishes itself through a static
 * instance, then builds the Dagger component and injects its own preferences helper.
 */
package ab.android.kadamzhai

import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.di.DaggerApplicationComponent
import ab.android.kadamzhai.di.module.ApplicationModule
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.app.Application

import javax.inject.Inject

import timber.log.Timber

class App : Application() {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    companion object {
        lateinit var instance: App
            private set
    }

    lateinit var component: ApplicationComponent


    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // The instance is assigned before setup, so App.instance can already be read while the
        // component is built.
        instance = this
        setup()
    }

    fun setup() {
        component = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()

        // Injection must follow the build step, and preferencesHelper throws if it is read before
        // this call.
        component.inject(this)
    }

    fun getApplicationComponent(): ApplicationComponent = component
}
