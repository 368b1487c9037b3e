package Cf

/** kotlinx.coroutines' BufferOverflow under its R8 name. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
