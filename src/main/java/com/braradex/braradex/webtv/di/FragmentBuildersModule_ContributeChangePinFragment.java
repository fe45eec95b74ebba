/*
 * Registers injection for ChangePinFragment by adding its subcomponent factory to a map keyed by
 * the fragment's class. Injection then creates a subcomponent for the given instance and fills its
 * members.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePinFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeChangePinFragment.ChangePinFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeChangePinFragment {
  private FragmentBuildersModule_ContributeChangePinFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePinFragmentSubcomponent.Factory factory);

  /**
   * Without its own modules, this subcomponent exposes only what the parent component binds.
   */
  @Subcomponent
  public interface ChangePinFragmentSubcomponent extends AndroidInjector<ChangePinFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePinFragment> {}
  }
}
