package serialization.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * List<T> serializer built from the element [elementSerializer].
 */
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    ListSerializer(elementSerializer)

/**
 * Map<K,V> serializer built from [keySerializer] and [valueSerializer].
 */
public fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

/** T? serializer for this serializer; an already nullable serializer is returned as it is. */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
    // An already nullable serializer is not wrapped again; the unchecked cast runs only when the
    // descriptor reports nullable.
    return if (descriptor.isNullable) this as KSerializer<T?> else nullable
}

public fun String.Companion.ensureStringCompanion() {
    // Calls String.serializer() and discards the result.
    String.serializer()
}
