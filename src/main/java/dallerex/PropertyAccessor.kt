/*
 * Turns a mutable Kotlin property into a set-once value: mapValue writes only while the property
 * is null and otherwise reports a differing current value, and getOrThrow fails when the property
 * is unset.
 */
package dallerex

import parser.PairMapper
import kotlin.reflect.KMutableProperty1

class PropertyAccessor(val property: KMutableProperty1<Any?, Any?>) : PairMapper {
    /**
     * Returns null after a first write or when the value matches, and otherwise returns the
     * conflicting current value.
     */
    override fun mapValue(parent: Any?, value: Any?): Any? {
        val current = property.get(parent)
        if (current == null) {
            property.set(parent, value)
            return null
        }
        if (current == value) {
            return null
        }
        return current
    }

    fun getOrThrow(target: Any?): Any {
        return property.get(target) ?: error("Field ${property.name} is not set")
    }
}
