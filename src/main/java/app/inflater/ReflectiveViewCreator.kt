/*
 * Creates a view by reflection from a fully qualified class name. It looks for a (Context,
 * AttributeSet) constructor first and falls back to a (Context)-only one. The five listed
 * reflection exceptions print a stack trace and return null. Any other exception is rethrown.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import viewfactory.LayoutFactory
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ReflectiveViewCreator : LayoutFactory {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        return try {
            // asSubclass throws ClassCastException for a class that is not a View. That exception
            // is not in the listed cases, so it is rethrown.
            val clazz = Class.forName(name).asSubclass(View::class.java)
            var constructor: Constructor<out View>
            var args: Array<Any?>
            try {
                // getConstructor finds only public constructors.
                constructor = clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_2)
                args = arrayOf(context, attrs)
            } catch (e: NoSuchMethodException) {
                // If this lookup also fails, its NoSuchMethodException reaches the outer catch and
                // the method returns null.
                constructor = clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_1)
                args = arrayOf(context)
            }
            constructor.isAccessible = true
            // With the two-argument constructor, attrs may be null because the parameter is
            // nullable.
            constructor.newInstance(*args)
        } catch (e: Exception) {
            when (e) {
                is ClassNotFoundException -> {
                    e.printStackTrace()
                    null
                }
                is NoSuchMethodException -> {
                    e.printStackTrace()
                    null
                }
                is IllegalAccessException -> {
                    e.printStackTrace()
                    null
                }
                is InstantiationException -> {
                    e.printStackTrace()
                    null
                }
                is InvocationTargetException -> {
                    e.printStackTrace()
                    null
                }
                else -> throw e
            }
        }
    }

    companion object {
        private val CONSTRUCTOR_SIGNATURE_1 = arrayOf<Class<*>>(Context::class.java)
        private val CONSTRUCTOR_SIGNATURE_2 = arrayOf<Class<*>>(Context::class.java, AttributeSet::class.java)
    }
}
