// Stand-in for dagger-android-support, whose every 2.2x release is built on android.support and
// does not fit AndroidX: the module an app component includes for fragment injection.
package dagger.android.support;

import dagger.Module;
import dagger.android.AndroidInjectionModule;

/**
 * Brings in AndroidInjectionModule, whose class-keyed injector-factory maps serve androidx
 * Fragments as well as activities.
 */
@Module(includes = AndroidInjectionModule.class)
public abstract class AndroidSupportInjectionModule {

    private AndroidSupportInjectionModule() {
    }
}
