/*
 * Gives the inflater's constructor-arguments field by reading
 * LayoutInflaterHelper.constructorArgsLazy.value each time it is accessed.
 */
package app.inflater

import java.lang.reflect.Field

object InflaterReflection {
    val CONSTRUCTOR_ARGS_FIELD: Field
        get() = LayoutInflaterHelper.constructorArgsLazy.value
}
