/*
 * Bundles short, fixed call sequences that several callers share: null checks around a type
 * lookup, strings built from a record's parts, composer group closes around a painter load or a
 * padded emission, pairs of surface configurations added to one combination, and runs of writer
 * calls. None of them branch or keep state. Each makes its calls in the order written, so a
 * caller's output depends on that order.
 */
package app.dispatch

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier
import resolve.Resolver
import app.ui.common.UiHelpersKt
import com.garsavex.sdk.camera.core.impl.SurfaceCombination
import com.garsavex.sdk.camera.core.impl.SurfaceConfig
import com.garsavex.sdk.internal.Fd_2
import com.garsavex.sdk.internal.Hn
import com.garsavex.sdk.internal.Id_2
import com.garsavex.sdk.internal.Md
import com.garsavex.sdk.internal.Rd_2
import java.io.EOFException
import java.lang.reflect.Type
import kotlin.jvm.internal.Intrinsics
import labels.Label
import layout.OfferListContent
import painter.Bounds

// Outlined helpers of the ID-verification SDK's shaded JSON and camera classes and of two composables,
// kept apart from HelpersKt so that the helpers the app's screens and theme call build without them.

fun resolveFd(
    adapter: Fd_2?,
    message: String,
    hn: Hn,
    type: Class<*>,
    resultMessage: String
): Fd_2 {
    // Only adapter is checked, so a null adapter throws NullPointerException carrying message. The
    // returned value comes from hn, not from adapter, and a null result throws with resultMessage.
    Intrinsics.checkNotNullExpressionValue(adapter, message)
    val result = hn.a(type as Type)
    Intrinsics.checkNotNullExpressionValue(result, resultMessage)
    return result
}

fun resolveObject(
    resolver: Resolver?,
    message: String,
    type: Class<*>,
    resultMessage: String
): Any {
    Intrinsics.checkNotNullParameter(resolver, message)
    // checkNotNullParameter throws first on a null resolver, so the !! below is never what fails.
    val result = resolver!!.resolve(type)
    Intrinsics.checkNotNullExpressionValue(result, resultMessage)
    return result
}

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

fun appendLabel(
    base: String,
    label: Label
) = StringBuilder(base).append(label).toString()

fun createBoundsAndWrite(
    index: Int,
    composer: ComposerImpl,
    size: Int,
    horizontal: Boolean,
    vertical: Boolean
): Bounds {
    // The painter loads while the groups are still open. Then horizontal picks how the first group
    // closes and vertical the second: true ends a node and false a replaceable group.
    val result = UiHelpersKt.loadVectorPainter(index, size, composer)
    composer.writeBoolean(horizontal)
    composer.writeBoolean(vertical)
    return result
}

fun placeWithPadding(
    composer: ComposerImpl,
    enabled: Boolean,
    paddingValues: Modifier,
    padding: Float,
    target: ComposerImpl
) {
    composer.writeBoolean(enabled)
    OfferListContent.emit(target, d_2.h(paddingValues, padding))
}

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
    modifier: Modifier,
    padding: Float,
    composer: ComposerImpl,
    index: Int
) {
    // Emission comes first, so the group opened under index wraps what the caller emits next, not
    // this padded content.
    OfferListContent.emit(composer, d_2.h(modifier, padding))
    composer.writeInt(index)
}

@Throws(Id_2::class, EOFException::class)
fun appendRecordQ(
    record: Md,
    sb: StringBuilder,
    open: String
): String {
    // Same as appendRecordR except that the first part comes from q(). sb keeps whatever it held
    // before, so earlier text leads the result.
    sb.append(record.q())
    sb.append(open)
    sb.append(record.i())
    return sb.toString()
}
