package p0

import androidx.compose.ui.graphics.ColorFilter
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

// ColorFilter.tint(color, blendMode) by its compiled name: BlendMode keeps its constructor internal.
private val TINT: MethodHandle = MethodHandles.publicLookup().findVirtual(
    ColorFilter.Companion::class.java, "tint-xETnrds",
    MethodType.methodType(ColorFilter::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
)

/** ColorFilter.tint of a packed colour with a blend mode given by its value (5 is SrcIn). */
fun k_2(color: Long, blendMode: Int): ColorFilter = TINT.invokeWithArguments(ColorFilter.Companion, color, blendMode) as ColorFilter
