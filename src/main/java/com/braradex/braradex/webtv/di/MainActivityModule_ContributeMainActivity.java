/*
 * Makes HomePageActivity injectable, under the method name contributeMainActivity. Its
 * subcomponent factory is put into a class-keyed map and looked up when the activity requests
 * injection.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_ContributeMainActivity.HomePageActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeMainActivity {
  private MainActivityModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomePageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomePageActivitySubcomponent.Factory factory);

  /**
   * Installing FragmentBuildersModule places the fragment injectors inside this subcomponent, so
   * fragments injected here can use its bindings, including the bound activity instance.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface HomePageActivitySubcomponent extends AndroidInjector<HomePageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomePageActivity> {}
  }
}
