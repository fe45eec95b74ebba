/*
 * Registers injection for EnterPinFragment. The subcomponent's factory is bound into a map under
 * the fragment class, so the dispatching injector can find it and create a subcomponent for each
 * instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.EnterPinFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeEnterPinFragment.EnterPinFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEnterPinFragment {
  private FragmentBuildersModule_ContributeEnterPinFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnterPinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnterPinFragmentSubcomponent.Factory factory);

  /**
   * Declares no modules; EnterPinFragment gets its dependencies only from the enclosing component.
   */
  @Subcomponent
  public interface EnterPinFragmentSubcomponent extends AndroidInjector<EnterPinFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnterPinFragment> {}
  }
}
