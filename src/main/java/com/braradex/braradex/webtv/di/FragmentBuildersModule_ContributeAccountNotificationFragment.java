/*
 * Registers injection for AccountNotificationFragment. The subcomponent's factory is put into a
 * map under the fragment's class key. When that fragment asks to be injected, the matching factory
 * builds a subcomponent for the instance and fills its members.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountNotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeAccountNotificationFragment.AccountNotificationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAccountNotificationFragment {
  private FragmentBuildersModule_ContributeAccountNotificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountNotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountNotificationFragmentSubcomponent.Factory factory);

  /**
   * Has no modules of its own, so the fragment can only receive bindings inherited from its parent
   * component.
   */
  @Subcomponent
  public interface AccountNotificationFragmentSubcomponent extends AndroidInjector<AccountNotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountNotificationFragment> {}
  }
}
