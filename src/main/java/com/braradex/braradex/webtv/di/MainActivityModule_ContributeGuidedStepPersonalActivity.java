/*
 * Registers injection for GuidedStepPersonalActivity. The subcomponent's factory is bound into a
 * map keyed by the activity class. When the activity asks to be injected, the factory is found by
 * class and builds a subcomponent for that instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_ContributeGuidedStepPersonalActivity.GuidedStepPersonalActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeGuidedStepPersonalActivity {
  private MainActivityModule_ContributeGuidedStepPersonalActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GuidedStepPersonalActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GuidedStepPersonalActivitySubcomponent.Factory factory);

  /**
   * Installs no modules, so the activity receives only bindings from the enclosing component and
   * contributes no child injectors.
   */
  @Subcomponent
  public interface GuidedStepPersonalActivitySubcomponent extends AndroidInjector<GuidedStepPersonalActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuidedStepPersonalActivity> {}
  }
}
