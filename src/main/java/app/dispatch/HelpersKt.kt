@file:JvmName("HelpersKt")

package app.dispatch

import androidx.compose.foundation.layout.d_2
import androidx.navigation.a_2
import androidx.navigation.NavController as p_2
import com.garsavex.sdk.camera.core.impl.SurfaceCombination
import com.garsavex.sdk.camera.core.impl.SurfaceConfig
import com.garsavex.sdk.internal.Fd_2
import com.garsavex.sdk.internal.Hn
import com.garsavex.sdk.internal.Id_2
import com.garsavex.sdk.internal.Md
import com.garsavex.sdk.internal.Rd_2
import graphics.BrushUtils
import java.io.EOFException
import java.lang.reflect.Type
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import labels.Label
import layout.OfferListContent
import androidx.compose.ui.Modifier as ComposeModifiers
import app.databinding.fields.NonNullObservableField
import painter.Bounds
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.text.TextStyle
import app.ui.common.NavigationActions
import app.ui.common.NumberUtils
import app.ui.common.UiHelpersKt

/**
 * The sum is taken before scaling and Math.round rounds halves up, so (1, 0.5, 3) gives 4.5 and
 * returns 5.
 */
fun roundedScaledSum(
    a: Float,
    b: Float,
    factor: Float
) = Math.round((a + b) * factor)

/**
 * For example (7, 5, 4, 10) gives (7 - 5) * 4 + 10 = 18; the result drops below baseOrigin when
 * actual is less than expected, and Int overflow wraps silently.
 */
fun scaledOffset(
    actual: Int,
    expected: Int,
    scale: Int,
    baseOrigin: Int
) = (actual - expected) * scale + baseOrigin

/**
 * Folds one more hash into a running value; the Int arithmetic wraps on overflow, so the result
 * may be negative.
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
    callback: NonNullObservableField,
    h: Int,
    factor: Int
) = (callback.hashCode() + h) * factor

/**
 * Both ints are written to composer before the long is encoded from other; callers depend on this
 * order.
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
 * The value is packed between the int write and the boolean write; the flag always comes after the
 * int.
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

/**
 * Throws NullPointerException naming message when adapter is null, before hn is asked for the
 * type.
 */
fun resolveFd(
    adapter: Fd_2?,
    message: String,
    hn: Hn,
    type: Class<*>,
    resultMessage: String
): Fd_2 {
    Intrinsics.checkNotNullExpressionValue(adapter, message)
    val result = hn.a(type as Type)
    Intrinsics.checkNotNullExpressionValue(result, resultMessage)
    return result
}

/**
 * Fails on a null resolver before resolve is called; a null result fails with resultMessage.
 */
fun resolveObject(
    resolver: Resolver?,
    message: String,
    type: Class<*>,
    resultMessage: String
): Any {
    Intrinsics.checkNotNullParameter(resolver, message)
    val result = resolver!!.resolve(type)
    Intrinsics.checkNotNullExpressionValue(result, resultMessage)
    return result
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
 * Emits r(), then open, then i(); appendRecordQ differs only in calling q() first.
 */
fun appendRecordR(
    record: Md,
    sb: StringBuilder,
    open: String
): String {
    sb.append(record.r())
    sb.append(open)
    sb.append(record.i())
    return sb.toString()
}

/**
 * The separator goes after value, so ("Can't open ", '.', "x") gives "Can't open x.".
 */
fun concatWithSeparator(
    base: String,
    separator: Char,
    value: String
) = StringBuilder(base).append(value).append(separator).toString()

fun appendLabel(
    base: String,
    label: Label
) = StringBuilder(base).append(label).toString()

fun concatFour(
    a: String,
    b: String,
    c: String,
    d: String
) = "$a$b$c$d"

/**
 * The list goes in through its toString form, for example "[1, 2]", followed by close.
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
 * The painter is loaded before either boolean is written, so the composer sees the two flags after
 * it.
 */
fun createBoundsAndWrite(
    index: Int,
    composer: ComposerImpl,
    size: Int,
    horizontal: Boolean,
    vertical: Boolean
): Bounds {
    val result = UiHelpersKt.loadVectorPainter(index, size, composer)
    composer.writeBoolean(horizontal)
    composer.writeBoolean(vertical)
    return result
}

/**
 * A null action fails here with message and never reaches navigate.
 */
fun navigateTo(
    actionId: Int,
    message: String,
    controller: p_2
) {
    val action = a_2(actionId)
    Intrinsics.checkNotNullExpressionValue(action, message)
    NavigationActions.navigate(controller, action)
}

fun placeWithPadding(
    composer: ComposerImpl,
    enabled: Boolean,
    paddingValues: ComposeModifiers,
    padding: Float,
    target: ComposerImpl
) {
    composer.writeBoolean(enabled)
    OfferListContent.emit(target, d_2.h(paddingValues, padding))
}

/**
 * Adds two configs in order: (a, b) first, then (d, e).
 */
fun addSurfacePair(
    a: SurfaceConfig.ConfigType,
    b: SurfaceConfig.ConfigSize,
    c: SurfaceCombination,
    d: SurfaceConfig.ConfigType,
    e: SurfaceConfig.ConfigSize
) {
    c.addSurfaceConfig(SurfaceConfig.create(a, b))
    c.addSurfaceConfig(SurfaceConfig.create(d, e))
}

fun writeAndClose(
    writer: Rd_2,
    name: String,
    value: String
) {
    writer.f()
    writer.a(name).b(value)
    writer.i()
}

/**
 * Same sequence as writeAndClose, but it stops after nextName and never calls i.
 */
fun writeKeyValueOpen(
    writer: Rd_2,
    name: String,
    value: String,
    nextName: String
) {
    writer.f()
    writer.a(name).b(value)
    writer.a(nextName)
}

fun placeAndWriteIndex(
    modifier: ComposeModifiers,
    padding: Float,
    composer: ComposerImpl,
    index: Int
) {
    OfferListContent.emit(composer, d_2.h(modifier, padding))
    composer.writeInt(index)
}

/**
 * Null passes; any non-null value throws ClassCastException.
 */
fun checkNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

@Throws(Id_2::class, EOFException::class)
fun appendRecordQ(
    record: Md,
    sb: StringBuilder,
    open: String
): String {
    sb.append(record.q())
    sb.append(open)
    sb.append(record.i())
    return sb.toString()
}
