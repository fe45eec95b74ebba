/*
 * Lets TvHomePageActivity receive injection through dagger.android. It declares a subcomponent for
 * that activity and binds the subcomponent's factory into the map of injector factories, keyed by
 * the activity class, where the dispatching injector looks it up when the activity asks to be
 * injected.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_ContributeTvHomePageActivity.TvHomePageActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeTvHomePageActivity {
  private MainActivityModule_ContributeTvHomePageActivity() {}

  /**
   * The binding is stored under TvHomePageActivity.class in the multibound factory map.
   */
  @Binds
  @IntoMap
  @ClassKey(TvHomePageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TvHomePageActivitySubcomponent.Factory factory);

  /**
   * Whatever FragmentBuildersModule provides is available within this activity's injection scope.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface TvHomePageActivitySubcomponent extends AndroidInjector<TvHomePageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TvHomePageActivity> {}
  }
}
