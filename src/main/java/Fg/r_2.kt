package Fg

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/**
 * dagger.android's DispatchingAndroidInjector under its renamed name, built from the injector factories
 * keyed by class and by class name as the generated injectors pass them (the library's own constructor
 * is package-private, so the real injector is made through its factory); h = inject.
 */
@Suppress("UNCHECKED_CAST")
class r_2<T : Any>(injectorsByClass: Map<*, *>, injectorsByName: Map<*, *>) : AndroidInjector<T> {
    private val injector = DispatchingAndroidInjector_Factory.newInstance<T>(
        injectorsByClass as Map<Class<*>, Provider<AndroidInjector.Factory<*>>>,
        injectorsByName as Map<String, Provider<AndroidInjector.Factory<*>>>,
    )

    override fun inject(instance: T) = injector.inject(instance)

    fun h(instance: T) = inject(instance)
}
