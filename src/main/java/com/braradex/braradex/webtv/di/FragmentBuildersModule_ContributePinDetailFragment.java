/*
 * Registers injection for PinDetailFragment by binding its subcomponent factory into a map keyed
 * by the fragment class. Injection creates a subcomponent for each instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.PinDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributePinDetailFragment.PinDetailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributePinDetailFragment {
  private FragmentBuildersModule_ContributePinDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PinDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PinDetailFragmentSubcomponent.Factory factory);

  /**
   * Has no modules of its own, so PinDetailFragment gets only the bindings inherited from its
   * parent.
   */
  @Subcomponent
  public interface PinDetailFragmentSubcomponent extends AndroidInjector<PinDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinDetailFragment> {}
  }
}
