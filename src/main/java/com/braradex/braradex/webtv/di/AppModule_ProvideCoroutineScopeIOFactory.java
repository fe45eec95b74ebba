/*
 * Supplies a CoroutineScope for injection by calling the AppModule's no-argument provide method.
 */
package com.braradex.braradex.webtv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideCoroutineScopeIOFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public AppModule_ProvideCoroutineScopeIOFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // The module is asked again on every get(); whether that yields one shared scope or a fresh
    // one is decided by the module.
    return provideCoroutineScopeIO(module);
  }

  public static AppModule_ProvideCoroutineScopeIOFactory create(AppModule module) {
    return new AppModule_ProvideCoroutineScopeIOFactory(module);
  }

  public static CoroutineScope provideCoroutineScopeIO(AppModule instance) {
    // A null scope throws with the message shown.
    return Preconditions.checkNotNull(instance.provideCoroutineScopeIO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
