package d1

import androidx.compose.ui.text.style.TextAlign
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

// TextAlign's boxing function: the value class keeps its constructor internal.
private val BOX: MethodHandle = MethodHandles.publicLookup().findStatic(
    TextAlign::class.java, "box-impl", MethodType.methodType(TextAlign::class.java, Int::class.javaPrimitiveType)
)

/** The TextAlign of the given value (3 is Center), boxed as the compiled Text calls pass it. */
fun k_2(value: Int): TextAlign = BOX.invokeWithArguments(value) as TextAlign
