/*
 * Gathers shared helpers for Compose screens, selection handles, the withdraw confirmation screen,
 * RxJava timing, kotlinx.serialization descriptors, biometric error text, WorkManager enqueue
 * limits and TextView line spacing. The file-level suppression lets the code reach internal
 * library members such as BorderModifierNodeElement, SerialDescriptorImpl and BUILTIN_SERIALIZERS.
 * Selection handles take one path: DirectionalToggleRow decides the handle's side, ModalSheet
 * shows it in a popup placed by HandlePositionProvider, and ActionButton draws an image from
 * drawToCachedBitmap. That bitmap, its canvas and draw scope live in HandleImageCache and are
 * shared by every handle. The ComposeUtils companion forwards to the top-level functions so that
 * Java callers can reach them as static methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.common

import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider as MaterialHorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.work.Configuration
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.ui.components.PrimaryButton
import app.ui.selection.HandleHeight
import app.ui.selection.HandlePositionProvider
import app.ui.selection.HandleWidth
import app.ui.selection.OffsetProvider
import app.ui.theme.ThemeColor
import app.ui.theme.backgroundColor
import theme.primaryTextColor
import theme.secondaryTextColor
import app.ui.selection.selectionHandleInfo
import retry.RetryDelay
import app.util.TimeFormatter
import com.pritatec.money.ui.withdraw.confirmation.Content as ConfirmationContent
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

/**
 * Reads the string through the Context in LocalContext, so a change of that Context's locale or
 * configuration is picked up on the next recomposition.
 */
@Composable
fun stringResource(id: Int): String {
    val context = LocalContext.current
    return context.getString(id)
}

/**
 * The args are spread into Context.getString as format arguments, so their count and types must
 * match the placeholders in the resource.
 */
@Composable
fun stringResourceWithArgs(id: Int, args: Array<Any>): String {
    val context = LocalContext.current
    return context.getString(id, *args)
}

/**
 * Open holder whose companion exposes the file's helpers as static methods and whose two hooks do
 * nothing unless a subclass overrides them.
 */
abstract class ComposeUtils() {

    constructor(variant: Int) : this()

    /** The helpers of this file under the holder name that their callers use (ComposeUtils.x). */
    companion object {
        // Composable form for callers that run inside a composition; it delegates to the top-level
        // stringResource.
        @Composable
        @JvmStatic
        fun stringResource(id: Int): String = app.ui.common.stringResource(id)

        /** For callers that hold the composer (the compiled Java screens). */
        @JvmStatic
        fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String =
            composer.consume(LocalContext).getString(id)

        // Same result as stringResource(id, composer), which reads LocalContext straight from the
        // given composer without a composable call.
        @JvmStatic
        fun getStringResource(id: Int, composer: androidx.compose.runtime.Composer): String = stringResource(id, composer)

        // Static bridge to Observable.delayInitialLoad; the result is the source stream delayed by
        // that extension.
        @JvmStatic
        fun <T : Any> delayInitialLoad(source: Observable<T>, period: RetryDelay): Observable<T> = source.delayInitialLoad(period)

        // Static bridge to Single.zipWithDelay; the result succeeds only after both the delay and
        // the source have finished.
        @JvmStatic
        fun <T : Any> zipWithDelay(source: Single<T>, requestDelay: TimeFormatter, scheduler: Scheduler): Single<Pair<Long, T>> =
            source.zipWithDelay(requestDelay, scheduler)

        // Static bridge that clips the modifier's content to its bounds through a graphics layer.
        @JvmStatic
        fun graphicsLayerClip(modifier: Modifier): Modifier = modifier.graphicsLayerClip()

        // Static bridge that clips the modifier's content to the given shape through a graphics
        // layer.
        @JvmStatic
        fun graphicsLayerWithColor(modifier: Modifier, shape: Shape): Modifier = modifier.graphicsLayerWithColor(shape)

        // Static bridge to the top-level mapping of BiometricPrompt error codes to text.
        @JvmStatic
        fun getBiometricErrorString(context: Context?, errorId: Int): String = app.ui.common.getBiometricErrorString(context, errorId)
    }

    /**
     * Hook with an empty body; a subclass overrides it to react when the manager attaches a
     * fragment.
     */
    open fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
    }

    /**
     * Hook with an empty body; a subclass overrides it to act on a fragment's freshly created
     * view.
     */
    open fun onFragmentViewCreated(
        manager: FragmentManager,
        fragment: Fragment,
        view: View
    ) {

    }

}
/**
 * Shows content in a popup placed by HandlePositionProvider from the alignment and the
 * offsetProvider's position.
 */
@Composable
fun ModalSheet(
    offsetProvider: OffsetProvider,
    alignment: Alignment,
    content: @Composable () -> Unit,
) {
    // Keyed on alignment and offsetProvider, so a new position provider is built only when one of
    // them changes and the popup is not re-placed on every recomposition.
    val positionProvider = remember(alignment, offsetProvider) {
        HandlePositionProvider(alignment, offsetProvider)
    }
    // Not focusable, so the popup leaves focus and key input with the window below; clipping is
    // off, so it may reach past the window edge, and the secure flag follows the parent window.
    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(
            focusable = false,
            securePolicy = SecureFlagPolicy.Inherit,
            clippingEnabled = false,
        ),
        content = content,
    )
}
/**
 * Wraps the Material divider so that the colour, a backing colour and inset ends come from this
 * app's theme and parameters.
 */
@Composable
fun HorizontalDivider(
    thickness: Dp = 1.dp,
    color: Color = ThemeColor.Divider.resolve(),
    backgroundColor: Color = Color.Transparent,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
) {
    // Background is applied before padding, so the backing colour fills the full width while the
    // line itself is inset by startPadding and endPadding.
    MaterialHorizontalDivider(
        modifier = Modifier
            .background(backgroundColor)
            .padding(start = startPadding, end = endPadding),
        thickness = thickness,
        color = color,
    )
}
/**
 * Draws a vertical bar as wide as thickness that fills the height offered by the parent.
 */
@Composable
fun LoadingBar(thickness: Dp = 1.dp, color: Color = ThemeColor.Divider.resolve()) {
    Box(
        modifier = Modifier
            .width(thickness)
            .fillMaxHeight()
            .background(color)
    )
}
/**
 * Fixed 152 dp band in the theme background colour with one centred line of text.
 */
@Composable
fun FooterText() {
    Box(
        modifier = Modifier
            .height(152.dp)
            .fillMaxWidth()
            .background(backgroundColor()),
        contentAlignment = Alignment.Center,
    ) {
        // The explicit color argument takes precedence over the colour set inside style, so the
        // text appears in the secondary text colour.
        Text(
            text = stringResource(id = 2132018502),
            color = secondaryTextColor(),
            style = TextStyle(
                color = primaryTextColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
            ),
        )
    }
}


/**
 * Places one selection handle in a popup and picks its side and mirroring from the text direction,
 * which handle it is, and whether the handles have crossed.
 */
@Composable

fun DirectionalToggleRow(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: DpSize = DpSize.Unspecified,
    lineHeight: Float,
    modifier: Modifier,
) {
    // The handle points left when its direction and the crossing state agree for the start handle,
    // and the other way round for the end handle.
    val isHandleLtrDirection =
        (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
            (direction == ResolvedTextDirection.Rtl && handlesCrossed)
    // Worked case: Ltr text with uncrossed handles gives isHandleLtrDirection true, so the start
    // handle has isLeft true and the end handle false; in Rtl text both values flip.
    val isLeft = if (isStartHandle) isHandleLtrDirection else !isHandleLtrDirection
    // A left-pointing handle is anchored at its top-right corner and a right-pointing one at its
    // top-left, so the handle's tip sits on the selection offset.
    val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
    // The semantics node carries the handle's offset source, its role and its side, so
    // accessibility and tests can find each handle.
    val semanticsModifier = modifier.semantics {
        selectionHandleInfo(offsetProvider, isStartHandle, isLeft)
    }
    // Read outside the popup and provided again inside it, so the popup content uses the caller's
    // view configuration.
    val viewConfiguration = LocalViewConfiguration.current
    // The alignment chosen above is passed to ModalSheet, which places the popup against the
    // offsetProvider's position.
    ModalSheet(offsetProvider, alignment) {
        CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
            // With a minimum touch size, an outer Box enforces that size and carries the
            // semantics, so the drawn handle keeps its own size inside a larger touch area.
            if (minTouchTargetSize.isSpecified) {
                Box(
                    modifier = semanticsModifier.requiredSizeIn(
                        minWidth = minTouchTargetSize.width,
                        minHeight = minTouchTargetSize.height,
                    )
                ) {
                    // Gets a plain Modifier because the semantics are already on the enclosing
                    // Box, which keeps the handle from being reported twice.
                    ActionButton(Modifier, { offsetProvider.provide().isSpecified }, isLeft)
                }
            } else {
                // Without a touch-size minimum the semantics go straight on the handle.
                ActionButton(semanticsModifier, { offsetProvider.provide().isSpecified }, isLeft)
            }
        }
    }
}

/**
 * Runs the source together with a timer and pairs their results, so success comes no earlier than
 * requestDelay.delayMillis even when the source answers sooner.
 */
fun <T : Any> Single<T>.zipWithDelay(
    requestDelay: TimeFormatter,
    scheduler: Scheduler
): Single<Pair<Long, T>> {
    // Single.timer emits 0L, so the first member of the pair is always 0; an error from either
    // side fails the zipped Single.
    return Single.zip(
        Single.timer(requestDelay.delayMillis, TimeUnit.MILLISECONDS, scheduler),
        this,
        BiFunction { timer: Long, secondary: T ->
            Pair(timer, secondary)
        }
    )


}

/**
 * Subtracts the padding from each dimension and floors it at zero; for example 10 by 4 with
 * padding 6 gives 4 by 0, never a negative size.
 */
fun shrinkSizeBy(size: Size, defaultPadding: Float): Size {
    val width = max(0f, size.width - defaultPadding)
    val height = max(0f, size.height - defaultPadding)
    return Size(width, height)
}
/**
 * Draws a handle of size HandleWidth by HandleHeight from the shared cached bitmap, flipped
 * horizontally for a left-pointing handle.
 */
@Composable
fun ActionButton(modifier: Modifier, iconVisible: () -> Boolean, isLeft: Boolean) {
    Spacer(
        modifier = modifier
            .size(HandleWidth, HandleHeight)
            .composed {
                // drawWithCache runs its outer block again only when the size changes, so the
                // bitmap is fetched or redrawn on resize, not every frame.
                Modifier.drawWithCache {
                    // The radius is half the width, so the teardrop drawn by drawToCachedBitmap is
                    // as wide as the handle.
                    val handleImage = drawToCachedBitmap(size.width / 2f)
                    onDrawWithContent {
                        drawContent()
                        // Evaluated each time the handle is drawn, so the image disappears as soon
                        // as the offset becomes unspecified, with no recomposition needed.
                        if (iconVisible()) {
                            // scaleX of -1 around the centre mirrors the image, so the square
                            // corner of the teardrop points the other way for a left handle.
                            scale(scaleX = if (isLeft) -1f else 1f, scaleY = 1f) {
                                drawImage(handleImage)
                            }
                        }
                    }
                }
            }
    )
}
/**
 * Lays out the amount, IBAN and fee with dividers at the top, and a note with a confirm button at
 * the bottom, pushed apart by SpaceBetween.
 */
@Composable
fun WithdrawConfirmationContent(
    modifier: Modifier,
    state: ConfirmationContent,
    onConfirm: () -> Unit
) {
    // Local flag that disables the button the moment it is tapped, before state.withdrawing
    // arrives from outside, so a fast second tap cannot start another withdrawal.
    val isWithdrawing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            DetailRow(
                title = stringResource(id = 2132019295),
                value = state.amount,
                testTag = "Amount",
                style = bodyTextStyle(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))
            DetailRow(
                title = stringResource(id = 2132017866),
                value = state.iban,
                testTag = "Iban",
                style = bodyTextStyle(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))
            DetailRow(
                title = stringResource(id = 2132019300),
                value = state.fee,
                testTag = "Fee",
                style = bodyTextStyle(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
        }
        Column {
            Text(
                text = stringResource(id = 2132019298),
                modifier = Modifier.padding(bottom = 16.dp),
                color = secondaryTextColor(),
                textAlign = TextAlign.Center,
                style = bodyTextStyle(),
            )
            // The button is enabled only while neither the outside state nor the local flag marks
            // a withdrawal in progress; onConfirm runs in the composition's coroutine scope.
            PrimaryButton(
                text = stringResource(id = 2132018911),
                onClick = {
                    isWithdrawing.value = true
                    scope.launch { onConfirm() }
                },
                testTag = "confirmButton",
                enabled = !state.withdrawing && !isWithdrawing.value,
            )
        }

    }
}
/**
 * Puts WithdrawConfirmationBody into ScreenScaffold and passes each callback through unchanged.
 */
@Composable
fun WithdrawConfirmationScreen(
    uiState: WithdrawConfirmationState,
    onNavigationClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onWithdrawSuccess: (withdrawId: String) -> Unit,
    onWithdrawFailure: () -> Unit
) {
    ScreenScaffold(false) {
        WithdrawConfirmationBody(
            uiState = uiState,
            onNavigationClick = onNavigationClick,
            onConfirmClick = onConfirmClick,
            onWithdrawSuccess = onWithdrawSuccess,
            onWithdrawFailure = onWithdrawFailure,
        )
    }
    }



/**
 * Adds a solid-colour border by building the border node element directly, with the colour wrapped
 * in a SolidColor brush.
 */
fun Modifier.borderModifier(
    borderWidth: Dp,
    borderColor: Color,
    borderShape: Shape
): Modifier = this.then(
    BorderModifierNodeElement(
        borderWidth,
        SolidColor(borderColor),
        borderShape,
    )
)
/**
 * Clips the layer to the given shape; the shape is used for clipping only, and no colour is set.
 */
fun Modifier.graphicsLayerWithColor(
    shape: Shape
): Modifier {
    return this.graphicsLayer(
        shape = shape,
        clip = true,
    )
}
/**
 * With no shape given, graphicsLayer clips to its default rectangle, which is the layout bounds.
 */
fun Modifier.graphicsLayerClip(): Modifier {
    return this.graphicsLayer(
        clip = true,
    )
}
/**
 * Draws the handle as a square-cornered teardrop into an alpha-only bitmap held in
 * HandleImageCache and returns it; each call redraws the shared bitmap.
 */
fun CacheDrawScope.drawToCachedBitmap(radius: Float): ImageBitmap {
    // Worked case: radius 12.3 rounds up to 13, so the bitmap must be at least 26 by 26 pixels.
    val size = ceil(radius).toInt() * 2
    var bitmap = HandleImageCache.imageBitmap
    var canvas = HandleImageCache.canvas
    var drawScope = HandleImageCache.canvasDrawScope
    // The cached bitmap is reused unless it is too small for the requested handle.
    if (bitmap == null || canvas == null || size > bitmap.width || size > bitmap.height) {
        // A new bitmap and canvas are made only when none is cached or the cached one is smaller,
        // so a larger handle grows the cache and smaller ones reuse it.
        bitmap = ImageBitmap(size, size, ImageBitmapConfig.Alpha8)
        HandleImageCache.imageBitmap = bitmap
        canvas = Canvas(bitmap)
        HandleImageCache.canvas = canvas
    }
    // The draw scope does not depend on the bitmap's size, so it is created once and kept across
    // calls.
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        HandleImageCache.canvasDrawScope = drawScope
    }
    // Draws over the full bitmap size, which may be larger than 2 × radius when a bigger bitmap is
    // being reused; the handle then fills only its top-left corner.
    drawScope.draw(
        this,
        layoutDirection,
        canvas,
        Size(bitmap.width.toFloat(), bitmap.height.toFloat())
    ) {
        // Clears what an earlier handle left in the shared bitmap.
        drawRect(color = Color.Black, size = this.size, blendMode = BlendMode.Clear)
        // This square spans from the centre to the bottom-right, so together with the circle it
        // gives the teardrop one sharp corner at the bottom-right.
        drawRect(
            color = Color(0xFF000000),
            topLeft = Offset(radius, radius),
            size = Size(radius, radius)
        )
        // In an Alpha8 bitmap only alpha is stored, so opaque black yields a full-alpha mask that
        // is tinted when the image is drawn.
        drawCircle(
            color = Color(0xFF000000),
            radius = radius,
            center = Offset(radius, radius)
        )
    }
    return bitmap
}
/**
 * Shifts every emission, not only the first, by 1500 ms on the computation scheduler.
 */
fun <T : Any> Observable<T>.delayInitialLoad(period: RetryDelay): Observable<T> {

    return delay(
        1500L, TimeUnit.MILLISECONDS
        , Schedulers.computation()
    )
}
/**
 * Builds a primitive descriptor after checking that the name is not blank and is not already taken
 * by a built-in serializer.
 */
public fun buildPrimitiveDescriptor(
    serialName: String,
    kind: PrimitiveKind
): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    // Scans the serial names of every built-in serializer; a match throws IllegalArgumentException
    // that names the serializer class holding that name.
    for (serializer in BUILTIN_SERIALIZERS.values) {
        if (serialName == serializer.descriptor.serialName) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n" +
                    "                For serial name " + serialName + " there already exists " +
                    serializer::class.simpleName +
                    ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                    .trimIndent()
            )
        }
    }
    return PrimitiveSerialDescriptor(serialName, kind)
}
/**
 * Builds a CLASS descriptor whose elements are whatever builderAction adds to the builder.
 */
public fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    // The builder has to run before SerialDescriptorImpl is built, because the element count is
    // read from the names it collected.
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builderAction()
    // The element count is the number of element names added; the builder itself is passed along
    // for the element details.
    return SerialDescriptorImpl(
        serialName,
        StructureKind.CLASS,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}
/**
 * General descriptor builder for every kind except CLASS; the elements come from the builder
 * block.
 */
public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    // CLASS is sent to buildClassSerialDescriptor, so both paths cannot produce CLASS descriptors
    // by different means.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(
        serialName,
        kind,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}
/**
 * Passes an empty builder, so the descriptor ends up with zero elements.
 */
public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor
): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = {})
/**
 * Maps a BiometricPrompt error code to user-facing text.
 */
fun getBiometricErrorString(context: Context?, errorId: Int): String {
    // With no Context no resource can be read, so the result is an empty string instead of an
    // exception.
    if (context == null) {
        return ""
    }

    return when (errorId) {
        BiometricPrompt.ERROR_HW_UNAVAILABLE -> context.getString(2132017851)
        // Temporary and permanent lockout share the same message.
        BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> context.getString(2132017853)
        BiometricPrompt.ERROR_USER_CANCELED -> context.getString(2132017855)
        BiometricPrompt.ERROR_NO_BIOMETRICS -> context.getString(2132017854)
        BiometricPrompt.ERROR_HW_NOT_PRESENT -> context.getString(2132017852)
        else -> {
            // Codes outside the listed cases are logged as errors and fall back to one generic
            // string.
            Log.e("BiometricUtils", "Unknown error code: $errorId")
            context.getString(2132017568)
        }
    }
}
/**
 * Throws IllegalArgumentException when enqueuing this continuation would push workers with content
 * URI triggers past the configured limit.
 */
fun checkContentUriTriggerLimit(
    workDatabase: WorkDatabase,
    configuration: Configuration,
    continuation: WorkContinuationImpl
) {
    // Used as a stack: each continuation is popped and its parents pushed, so the walk covers the
    // continuation and all its ancestors.
    val continuationQueue = mutableListOf(continuation)
    var contentUriWorkersEnqueueCount = 0
    while (continuationQueue.isNotEmpty()) {
        val c = continuationQueue.removeLast()
        // A continuation with no parents ends this branch of the walk.
        c.parents?.let { continuationQueue.addAll(it) }
        contentUriWorkersEnqueueCount += c.work.count {
            it.workSpec.constraints.hasContentUriTriggers()
        }
    }

    // Skips the database query entirely when nothing in this enqueue uses content URI triggers.
    if (contentUriWorkersEnqueueCount == 0) {
        // Return early, no Content Uri triggers.
        return
    }

    // Stays 0 when the cursor has no row.
    var contentUriEnqueuedAndRunningCount = 0
    // Counts rows that have content URI triggers and a state outside the listed values; the query
    // has no bind arguments, hence 0.
    val query = RoomSQLiteQuery.acquire(
        "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
        0
    )
    // The count runs as a blocking read, so calling this inside a suspending transaction is
    // refused first.
    workDatabase.assertNotSuspendingTransaction()
    val cursor: Cursor = dbQuery(workDatabase, query, false, null)
    // The finally block closes the cursor and hands the pooled query back even when reading the
    // count throws.
    try {
        if (cursor.moveToFirst()) {
            contentUriEnqueuedAndRunningCount = cursor.getInt(0)
        }
    } finally {
        cursor.close()
        query.release()
    }

    // Worked case: a limit of 8, 5 already counted and 4 being enqueued gives 9, so require throws
    // with the message below; 3 being enqueued gives 8 and passes.
    val limit = configuration.contentUriTriggerWorkersLimit
    require(contentUriEnqueuedAndRunningCount + contentUriWorkersEnqueueCount <= limit) {
        "Too many workers with contentUriTriggers are enqueued:\n" +
                "contentUriTrigger workers limit: $limit;\n" +
                "already enqueued count: $contentUriEnqueuedAndRunningCount;\n" +
                "current enqueue operation count: $contentUriWorkersEnqueueCount.\n" +
                "To address this issue you can: \n" +
                "1. enqueue less workers" +
                " or batch some of workers with content uri triggers together;\n" +
                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                "Please beware that workers with content uri triggers immediately occupy slots in" +
                " JobScheduler so no updates to content uris are missed."
    }
}
/**
 * Adjusts the TextView's extra line spacing so its lines are spaced at lineSpacing pixels instead
 * of the font's own spacing.
 */
fun setFontLineSpacing(view: TextView, lineSpacing: Int) {
    // A negative lineSpacing throws IllegalArgumentException before the view is changed.
    Preconditions.checkArgumentNonnegative(lineSpacing)

    // getFontMetricsInt returns the font's recommended line spacing in pixels for the view's
    // paint.
    val metrics = view.paint.getFontMetricsInt(null)
    // Worked case: a request of 24 with a font spacing of 19 adds 5 px with multiplier 1; a
    // request of 16 adds -3 px; an equal value leaves the view unchanged.
    if (lineSpacing != metrics) {
        val spaceDiff = (lineSpacing - metrics).toFloat()
        view.setLineSpacing(spaceDiff, 1f)
    }
}
/**
 * Returns the subject's current value and throws IllegalArgumentException when it has none yet.
 */
fun <T : Any> BehaviorSubject<T>.requireValue(): Any {
    return value ?: throw IllegalArgumentException("Required value was null.")
}
