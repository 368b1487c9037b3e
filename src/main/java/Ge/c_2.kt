package Ge

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * dagger.android's HasAndroidInjector under its renamed name: q() is the renamed androidInjector(), which
 * the library's own injection helpers (AndroidInjection, AndroidSupportInjection) call.
 */
interface c_2 : HasAndroidInjector {
    fun q(): AndroidInjector<*>

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = q() as AndroidInjector<Any>
}
