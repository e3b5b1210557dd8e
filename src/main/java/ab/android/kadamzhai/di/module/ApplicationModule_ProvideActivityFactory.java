/*
 * Supplies an Activity to the dependency graph by calling ApplicationModule.provideActivity and
 * rejecting a null result with a NullPointerException that carries the given message.
 */
package ab.android.kadamzhai.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideActivityFactory implements Factory<Activity> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActivityFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ApplicationModule_ProvideActivityFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideActivityFactory(module);
  }

  /**
   * Static, so a caller holding a module can get the Activity without building a factory; each
   * call asks the module again and nothing is cached here.
   */
  public static Activity provideActivity(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
