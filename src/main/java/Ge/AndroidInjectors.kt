package Ge

import dagger.android.AndroidInjector

/** AndroidInjector.inject under its renamed name h, for an injector of any type. */
@Suppress("UNCHECKED_CAST")
fun AndroidInjector<*>.h(instance: Any) = (this as AndroidInjector<Any>).inject(instance)
