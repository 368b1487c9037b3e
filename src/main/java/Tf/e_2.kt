package Tf

import kotlinx.serialization.descriptors.PrimitiveKind

/** kotlinx.serialization's PrimitiveKind under its renamed name; k = STRING (the kind of the date and instant serializers). */
object e_2 {
    @JvmField
    val k: PrimitiveKind = PrimitiveKind.STRING
}
