/*
 * Collects small standalone helpers for hash and scaled arithmetic, composer writes, string
 * building, reflective property references and navigation; none of them keeps state.
 */
@file:JvmName("HelpersKt")

package app.dispatch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import graphics.BrushUtils
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import app.databinding.fields.NonNullObservableField
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.text.TextStyle
import app.ui.common.NavigationActions
import app.ui.common.NumberUtils

/**
 * For example, a=1.2, b=0.3 and factor=2 give Math.round(3.0) = 3.
 */
fun roundedScaledSum(
    a: Float,
    b: Float,
    factor: Float
) = Math.round((a + b) * factor)

/**
 * For example, actual=7, expected=5, scale=3 and baseOrigin=10 give (7-5)*3+10 = 16.
 */
fun scaledOffset(
    actual: Int,
    expected: Int,
    scale: Int,
    baseOrigin: Int
) = (actual - expected) * scale + baseOrigin

/**
 * Int overflow wraps silently in the sum and in the product.
 */
fun hashTimesKey(
    h: Int,
    factor: Int,
    key: TextStyle
) = (key.hashCode() + h) * factor

fun hashTimesString(
    h: Int,
    factor: Int,
    value: String
) = (value.hashCode() + h) * factor

fun hashTimesTag(
    callback: NonNullObservableField<*>,
    h: Int,
    factor: Int
) = (callback.hashCode() + h) * factor

/**
 * Writes a and then b before encoding; the output order follows the call order.
 */
fun encodeIntsThenLong(
    composer: ComposerImpl,
    a: Int,
    b: Int,
    key: Int,
    other: ComposerImpl
): Long {
    composer.writeInt(a)
    composer.writeInt(b)
    return NumberUtils.encodeLong(key, other)
}

/**
 * The long is packed between the two writes, and the packed value is returned.
 */
fun writeIntAndLong(
    composer: ComposerImpl,
    a: Int,
    value: Long,
    flag: Boolean
): Long {
    composer.writeInt(a)
    val encoded = BrushUtils.packLong(value)
    composer.writeBoolean(flag)
    return encoded
}

fun appendLongAndText(
    value: Long,
    suffix: String,
    sb: StringBuilder
): String {
    sb.append(value)
    sb.append(suffix)
    return sb.toString()
}

/**
 * The separator follows the value: ("Can't open ", '.', "x") gives "Can't open x.".
 */
fun concatWithSeparator(
    base: String,
    separator: Char,
    value: String
) = StringBuilder(base).append(value).append(separator).toString()

fun concatFour(
    a: String,
    b: String,
    c: String,
    d: String
) = "$a$b$c$d"

/**
 * Returns the builder's whole contents, not only the appended part.
 */
fun appendListAndChar(
    sb: StringBuilder,
    list: List<*>,
    close: Char
): String {
    sb.append(list)
    sb.append(close)
    return sb.toString()
}

fun appendBoolAndChar(
    sb: StringBuilder,
    value: Boolean,
    close: Char
): String {
    sb.append(value)
    sb.append(close)
    return sb.toString()
}

fun mutablePropertyOf(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): KMutableProperty1<*, *> = Reflection.mutableProperty1(
    MutablePropertyReference1Impl(
        owner,
        name,
        signature,
        flags
    )
)

/**
 * The message is used only as the text of the null check on the action.
 */
fun navigateTo(
    actionId: Int,
    message: String,
    controller: NavController
) {
    val action = ActionOnlyNavDirections(actionId)
    Intrinsics.checkNotNullExpressionValue(action, message)
    NavigationActions.navigate(controller, action)
}

/**
 * Throws ClassCastException for any non-null value and returns normally on null.
 */
fun checkNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}
