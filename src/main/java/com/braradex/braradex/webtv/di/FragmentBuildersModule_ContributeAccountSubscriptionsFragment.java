/*
 * Makes AccountSubscriptionsFragment injectable. The @Binds @IntoMap method adds this
 * subcomponent's factory under the fragment's class, and the dispatching injector uses that key to
 * find the factory and inject the instance it is given.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui.AccountSubscriptionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeAccountSubscriptionsFragment.AccountSubscriptionsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAccountSubscriptionsFragment {
  private FragmentBuildersModule_ContributeAccountSubscriptionsFragment() {}

  /**
   * A duplicate ClassKey for AccountSubscriptionsFragment in the same map would fail the graph
   * build, so each fragment gets exactly one such binding.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountSubscriptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountSubscriptionsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AccountSubscriptionsFragmentSubcomponent extends AndroidInjector<AccountSubscriptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountSubscriptionsFragment> {}
  }
}
