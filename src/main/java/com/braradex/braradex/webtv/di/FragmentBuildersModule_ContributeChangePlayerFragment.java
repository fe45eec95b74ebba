/*
 * Makes ChangePlayerFragment injectable. Its subcomponent factory goes into a class-keyed map, and
 * when a ChangePlayerFragment requests injection, that factory is looked up by class and used to
 * build an injector for the instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePlayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeChangePlayerFragment.ChangePlayerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeChangePlayerFragment {
  private FragmentBuildersModule_ContributeChangePlayerFragment() {}

  /**
   * Only one entry per ClassKey is allowed; binding ChangePlayerFragment again would fail at build
   * time.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangePlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePlayerFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface ChangePlayerFragmentSubcomponent extends AndroidInjector<ChangePlayerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePlayerFragment> {}
  }
}
