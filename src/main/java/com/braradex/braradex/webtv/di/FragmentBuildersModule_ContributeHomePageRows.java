/*
 * Makes HomePageRows injectable by binding its subcomponent factory into a map under HomePageRows'
 * class. The dispatching injector finds that entry by class when an instance is injected.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.tv.HomePageRows;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeHomePageRows.HomePageRowsSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHomePageRows {
  private FragmentBuildersModule_ContributeHomePageRows() {}

  /**
   * One entry per ClassKey; binding HomePageRows twice would fail the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomePageRows.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomePageRowsSubcomponent.Factory factory);

  @Subcomponent
  public interface HomePageRowsSubcomponent extends AndroidInjector<HomePageRows> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomePageRows> {}
  }
}
