/*
 * Wraps a kotlinx-datetime LocalDate so it can pass through kotlinx.serialization via
 * LocalDateSerializer. It can also pass through Java serialization, where the private hooks write
 * and read a java.time.LocalDate instead.
 */
package com.pritatec.data.common.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.serialization.Serializable as KotlinSerializable

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

@KotlinSerializable(with = LocalDateSerializer::class)
data class LocalDateSerializable(
    private var _localDate: LocalDate
) : Serializable {

    val value: LocalDate get() = _localDate

    // Java serialization stores the java.time form of the value
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream): Unit {
        // Java deserialization does not run this class's constructor, so _localDate is a var and
        // is set here. Any other object type in the stream throws ClassCastException.
        _localDate = (ois.readObject() as java.time.LocalDate).toKotlinLocalDate()
    }

    @Throws(IOException::class)
    private fun writeObject(oos: ObjectOutputStream): Unit =
        oos.writeObject(_localDate.toJavaLocalDate())

}
