package Uf

import Tf.g_2

/** Reads primitive values and structures described by a [g_2]. */
interface c_2 {
    fun A(): Float

    fun D(): Double

    fun a(p0: g_2): a_2

    fun d(): Boolean

    fun e(): Char

    /** Lets [deserializer] read its value from this decoder. */
    fun <T> g(deserializer: Rf.a_2<T>): T {
        return deserializer.deserialize(this)
    }

    fun i(p0: g_2): c_2

    fun k(): Int

    fun m(p0: g_2): Int

    fun n(): String

    fun q(): Long

    fun s(): Boolean

    fun x(): Byte

    fun z(): Short
}
