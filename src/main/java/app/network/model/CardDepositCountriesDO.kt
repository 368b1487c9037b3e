/*
 * Holds a serializable list of country strings, nullable entries allowed. It also has a
 * constructor used when decoding, which checks that the required field was read.
 */
package app.network.model

import app.serializers.CardSerializersFactory
import java.io.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable
data class CardDepositCountriesDO(val countries: List<String?>) : Serializable {

    companion object {
        /**
         * Child serializers built on first use and shared with CardDepositCountriesSerializer.
         * PUBLICATION mode lets racing threads each build one and keeps the first result.
         */
        @JvmField
        val serializersLazy: Array<Lazy<KSerializer<*>>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, CardSerializersFactory(8)))
    }

    // Used by the serializer; fails when the required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seenMask: Int, countries: List<String?>?) : this(countries.also {
        // Bit 0 of seenMask marks countries as read: a mask of 0 throws, and a mask of 1 passes.
        if (1 and seenMask != 1) {
            throwMissingFieldException(seenMask, 1, CardDepositCountriesSerializer.descriptor)
        }
    } as List<String?>)
}
