package provider

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * An activity that hands out the injector of the screens it hosts: dagger-android's
 * HasAndroidInjector under the name its implementers use (getFlow is androidInjector).
 */
interface FlowProvider : HasAndroidInjector {
    fun getFlow(): AndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = getFlow()
}
