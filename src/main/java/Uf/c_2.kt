package Uf

import kotlinx.serialization.descriptors.SerialDescriptor
/** Reads primitive values and structures described by a [SerialDescriptor]. */
interface c_2 {
    fun A(): Float

    fun D(): Double

    fun a(p0: SerialDescriptor): a_2

    fun d(): Boolean

    fun e(): Char

    /** Lets [deserializer] read its value from this decoder. */
    fun <T> g(deserializer: Rf.a_2<T>): T {
        return deserializer.deserialize(this)
    }

    fun i(p0: SerialDescriptor): c_2

    fun k(): Int

    fun m(p0: SerialDescriptor): Int

    fun n(): String

    fun q(): Long

    fun s(): Boolean

    fun x(): Byte

    fun z(): Short
}
