/*
 * Registers injection for HomeFeedFragment. A subcomponent factory is placed in a map keyed by the
 * fragment class. On injection, that factory creates a subcomponent bound to the instance and
 * fills its members.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeHomeFeedFragment.HomeFeedFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHomeFeedFragment {
  private FragmentBuildersModule_ContributeHomeFeedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFeedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFeedFragmentSubcomponent.Factory factory);

  /**
   * With no modules here, HomeFeedFragment's dependencies must all come from bindings in the
   * parent component.
   */
  @Subcomponent
  public interface HomeFeedFragmentSubcomponent extends AndroidInjector<HomeFeedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFeedFragment> {}
  }
}
