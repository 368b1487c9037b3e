package Tf

/** kotlinx.serialization's SerialDescriptor under its R8 name (Java callers name it by its real name). */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
