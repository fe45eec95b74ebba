/*
 * Makes GuidedStepPersonalFragment injectable by contributing its subcomponent factory to a
 * class-keyed map. When an instance asks to be injected, the factory is found by the instance's
 * class and builds a subcomponent that injects it.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeGuidedStepPersonalFragment.GuidedStepPersonalFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeGuidedStepPersonalFragment {
  private FragmentBuildersModule_ContributeGuidedStepPersonalFragment() {}

  /**
   * The ClassKey ties the entry to GuidedStepPersonalFragment exactly; a duplicate key for it
   * would fail the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(GuidedStepPersonalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GuidedStepPersonalFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface GuidedStepPersonalFragmentSubcomponent extends AndroidInjector<GuidedStepPersonalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuidedStepPersonalFragment> {}
  }
}
