/*
 * Makes AccountInfoFragment injectable. The @Binds method contributes this subcomponent's factory
 * to a class-keyed map, so the injector for an AccountInfoFragment instance is found by its class
 * and creates a subcomponent bound to that instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeAccountInfoFragment.AccountInfoFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAccountInfoFragment {
  private FragmentBuildersModule_ContributeAccountInfoFragment() {}

  /**
   * Each ClassKey may appear once in the map; a second binding for AccountInfoFragment would fail
   * the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountInfoFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AccountInfoFragmentSubcomponent extends AndroidInjector<AccountInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountInfoFragment> {}
  }
}
