/*
 * Registers injection for AccountPurchasesFragment. Its subcomponent factory is bound into a
 * class-keyed map, and that entry is looked up when the fragment requests injection, yielding a
 * subcomponent that injects that one instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui.AccountPurchasesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeAccountPurchasesFragment.AccountPurchasesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAccountPurchasesFragment {
  private FragmentBuildersModule_ContributeAccountPurchasesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountPurchasesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountPurchasesFragmentSubcomponent.Factory factory);

  /**
   * Installs no modules, so only bindings from the enclosing component reach
   * AccountPurchasesFragment.
   */
  @Subcomponent
  public interface AccountPurchasesFragmentSubcomponent extends AndroidInjector<AccountPurchasesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountPurchasesFragment> {}
  }
}
