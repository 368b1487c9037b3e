package Cf

import kotlinx.coroutines.channels.Channel

/** kotlinx.coroutines' Channel.Factory: b = the default buffered capacity (the library's system property, else 64). */
object h_2 {
    @JvmField
    val b: Int = (System.getProperty(Channel.DEFAULT_BUFFER_PROPERTY_NAME)?.toIntOrNull() ?: 64).coerceIn(1, Channel.UNLIMITED - 1)
}
