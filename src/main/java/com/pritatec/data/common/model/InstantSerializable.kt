/*
 * Wraps a kotlinx-datetime Instant so it can pass through kotlinx.serialization via
 * InstantSerializer. It can also pass through Java serialization, where the private hooks write
 * and read a java.time.Instant instead.
 */
package com.pritatec.data.common.model

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.Serializable as KotlinSerializable

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

@KotlinSerializable(with = InstantSerializer::class)
data class InstantSerializable(
    private var _instant: Instant
) : Serializable {

    val value: Instant get() = _instant

    // Java serialization stores the java.time form of the value
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream): Unit {
        // Java deserialization does not run this class's constructor, so _instant is a var and is
        // set here. Any other object type in the stream throws ClassCastException.
        _instant = (ois.readObject() as java.time.Instant).toKotlinInstant()
    }

    @Throws(IOException::class)
    private fun writeObject(oos: ObjectOutputStream): Unit =
        oos.writeObject(_instant.toJavaInstant())

}
