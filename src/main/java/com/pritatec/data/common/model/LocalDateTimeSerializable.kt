/*
 * Wraps a kotlinx LocalDateTime so it can pass through kotlinx serialization, via
 * LocalDateTimeSerializer, and through Java object streams.
 */
package com.pritatec.data.common.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

@kotlinx.serialization.Serializable(with = LocalDateTimeSerializer::class)
data class LocalDateTimeSerializable(private var _localDateTime: LocalDateTime): Serializable {
    val value: LocalDateTime
        get() = _localDateTime

    /**
     * Java serialization calls this in place of default field reading, so it must read the single
     * java.time value that writeObject writes; any other type in the stream fails the cast.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        val readValue = ois.readObject() as java.time.LocalDateTime
        _localDateTime = readValue.toKotlinLocalDateTime()
    }

    @Throws(IOException::class)
    private fun writeObject(oss: ObjectOutputStream) {
        oss.writeObject(_localDateTime.toJavaLocalDateTime())
    }
}
