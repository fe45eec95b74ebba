/*
 * Makes NewsFragment injectable. Its subcomponent factory goes into a map under NewsFragment's
 * class, where the dispatching injector looks it up to inject each instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeNewsFragment.NewsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeNewsFragment {
  private FragmentBuildersModule_ContributeNewsFragment() {}

  /**
   * The key must be unique; a second NewsFragment binding in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsFragment> {}
  }
}
