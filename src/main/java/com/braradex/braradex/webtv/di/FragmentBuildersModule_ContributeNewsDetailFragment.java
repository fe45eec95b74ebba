/*
 * Registers injection for NewsDetailFragment. Its subcomponent factory is added to a class-keyed
 * map, and when the fragment requests injection, the factory builds a subcomponent for that
 * instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeNewsDetailFragment {
  private FragmentBuildersModule_ContributeNewsDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewsDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsDetailFragmentSubcomponent.Factory factory);

  /**
   * Installs no modules, so NewsDetailFragment sees only bindings from the component it is
   * installed under.
   */
  @Subcomponent
  public interface NewsDetailFragmentSubcomponent extends AndroidInjector<NewsDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsDetailFragment> {}
  }
}
