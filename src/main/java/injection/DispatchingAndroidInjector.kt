package injection

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/** dagger.android's DispatchingAndroidInjector, for any instance (activities, fragments, services, views). */
typealias DispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector<Any>

/**
 * Builds the injector from the injector factories keyed by class and by class name. Its own
 * constructor is package-private in dagger.android, so it is built through the library's factory.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun DispatchingAndroidInjector(
    injectorsByClass: Map<Class<*>, Any?>,
    injectorsByName: Map<String, Any?>,
): DispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(
    injectorsByClass as Map<Class<*>, Provider<AndroidInjector.Factory<*>>>,
    injectorsByName as Map<String, Provider<AndroidInjector.Factory<*>>>,
)
