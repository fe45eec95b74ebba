/*
 * Registers how AccountFragment gets injected. A subcomponent's factory is placed into a map keyed
 * by the fragment class, and the dispatching injector looks that entry up when an AccountFragment
 * asks to be injected.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAccountFragment {
  /**
   * Private so the module is used only for its annotations and is never instantiated.
   */
  private FragmentBuildersModule_ContributeAccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountFragmentSubcomponent.Factory factory);

  /**
   * Declares no modules, so AccountFragment's members come only from bindings visible in the
   * enclosing component.
   */
  @Subcomponent
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
