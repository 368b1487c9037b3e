/*
 * Wraps another Factory2 and tries to create views that it cannot create itself. The target
 * factory always gets the first attempt. When it returns null and the tag name contains a dot,
 * this wrapper creates the view through the helper inflater, using either a cloned inflater or a
 * reflective swap of the inflater's constructor context. The swap shares the inflater's
 * constructor-arguments array, so the original context is put back in a finally block.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import viewfactory.InflationConfig
import java.lang.reflect.Field

class InflaterFactoryWrapper(
    private val target: LayoutInflater.Factory2,
    private val inflater: LayoutInflaterHelper
) : LayoutInflater.Factory2 {

    /**
     * The overload without a parent forwards to the four-argument version with a null parent.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? = run {
        var result = target.onCreateView(parent, name, context, attrs)

        val classNames = LayoutInflaterHelper.classNames

        InflationConfig.get()

        // Only qualified names such as "a.b.MyView" get the fallback. A plain tag like "TextView"
        // with a null result returns null.
        if (result == null && name.indexOf('.', 0) > -1) {
            if (inflater.cloneEnabled) {
                inflater.cloneInContext(context).createView(name, null, attrs)
            } else {
                var reflectionField: Field? = null
                val field = InflaterReflection.CONSTRUCTOR_ARGS_FIELD
                try {
                    // Temporarily swap the inflater's constructor context for the requested one
                    val args = field.get(inflater) as Array<Any?>
                    val originalContext = args[0]
                    args[0] = context
                    try {
                        // An IllegalAccessException here is ignored. The in-place write to args
                        // has already taken effect.
                        field.set(inflater, args)
                    } catch (e: IllegalAccessException) { }

                    try {
                        result = inflater.createView(name, null, attrs)
                    } finally {
                        // Restoring in finally keeps the inflater from keeping the requested
                        // context after createView returns or throws.
                        args[0] = originalContext
                        reflectionField = InflaterReflection.CONSTRUCTOR_ARGS_FIELD
                        try {
                            reflectionField.set(inflater, args)
                        } catch (e: IllegalAccessException) { }
                    }
                    result
                } catch (e: ClassNotFoundException) {
                    result
                }
            }
        } else {
            result
        }
    }
}
