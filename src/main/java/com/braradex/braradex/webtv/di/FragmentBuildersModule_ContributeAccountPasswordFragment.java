/*
 * Makes AccountPasswordFragment injectable by contributing its subcomponent factory to a map keyed
 * by AccountPasswordFragment's class. The dispatching injector finds the factory by the instance's
 * class and then injects that instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeAccountPasswordFragment.AccountPasswordFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAccountPasswordFragment {
  private FragmentBuildersModule_ContributeAccountPasswordFragment() {}

  /**
   * The key must be unique in the map; registering AccountPasswordFragment twice breaks the graph
   * at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountPasswordFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AccountPasswordFragmentSubcomponent extends AndroidInjector<AccountPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountPasswordFragment> {}
  }
}
