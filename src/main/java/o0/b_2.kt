package o0

import androidx.compose.ui.geometry.Rect

/** Compose's Rect under its R8 name: a left, b top, c right, d bottom; h(offset) = translate. */
class b_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** translate by a packed offset */
    fun h(offset: Long): b_2 = b_2(a + a_2.e(offset), b + a_2.f(offset), c + a_2.e(offset), d + a_2.f(offset))

    fun toRect(): Rect = Rect(a, b, c, d)

    override fun equals(other: Any?): Boolean = other is b_2 && other.a == a && other.b == b && other.c == c && other.d == d

    override fun hashCode(): Int = ((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()

    override fun toString(): String = "Rect($a, $b, $c, $d)"
}
