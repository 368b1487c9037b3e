/*
 * Packs many small callbacks into one function class: the constructor captures three untyped
 * values plus a kind code, and invoke casts those values back and runs the body for that kind. The
 * kinds cover scroll-into-view bookkeeping, list item providers, view listener cleanup, launching
 * sheet and state coroutines, opening URL links, composing into a separate change list,
 * certificate-chain cleaning and recording a computed value. The two secondary constructors fix
 * kinds 10 and 13 and reorder their arguments into the three slots. Callers must pass values whose
 * types match the kind, or the casts throw ClassCastException; any kind other than 0 to 12 runs
 * the else body.
 */
package app.dispatch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import bounds.RectProvider
import bringinto.ResponderNode
import changes.ChangeList
import checks.Checks
import coroutines.LaunchScope
import coroutines.LaunchStart
import coroutines.Launcher
import geometry.Rectangle
import http.Endpoint
import http.PinSet
import http.SessionHandshake
import input.InputState
import io.reactivex.rxjava3.internal.operators.observable.ObservableRange
import items.ItemContent
import items.ItemProvider
import items.ItemScope
import items.ListState
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import material.StateUpdateBlock
import node.Coordinates
import platform.AttachStateListener
import platform.ComposeHostView
import platform.UriOpener
import provider.IndexedContent
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.ContentRef
import runtime.DerivedState
import runtime.LocalValues
import runtime.MutableValueState
import runtime.Strings
import serial.FieldBinding
import serial.FieldDescriptor
import sheet.ExpandSheetBlock
import sheet.HideCompletionHandler
import sheet.HideSheetBlock
import app.checkout.util.SheetState
import sheet.SheetValue
import support.KeyIndexMap
import support.ReleaseListener
import text.AnnotatedRange
import text.Link
import text.UrlLink
import tracking.ValueRecorder
import unit.IntSizes
import util.ViewTags
import vectors.ItemVector

/**
 * Shared lambda whose body is chosen by [kind]; the three captured values
 * are interpreted per kind.
 */
class DispatchLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Fixes kind 10, putting the composer, change list and local values into the first, second and
     * third slots.
     */
    constructor(
        composer: ComposerImpl,
        changes: ChangeList,
        localValues: LocalValues,
        content: ContentRef
    ) : this(composer, changes, localValues, 10)

    /**
     * Fixes kind 13, which reaches the else branch: the function goes first, the recorder second
     * and the name third, matching the casts there.
     */
    constructor(
        recorder: ValueRecorder,
        name: String,
        function: () -> Any?
    ) : this(function, recorder, name, 13)

    /**
     * Reads the three slots into locals once, then dispatches on kind; every branch yields a
     * value, Unit where there is nothing else to return.
     */
    override fun invoke(): Any? {
        val third = this.third
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val node = first as ScrollIntoViewNode
                val requests = node.requests
                // Resume and drop every pending request whose bounds are already visible
                while (true) {
                    val vector: ItemVector = requests.vector
                    val size = vector.size
                    // An empty request vector ends the loop.
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Requests are taken from the end of the vector, and the loop stops at the
                    // first one whose bounds are known but not fully visible, so earlier requests
                    // stay pending even if visible; a request whose bounds come back null is
                    // resumed and removed as well.
                    val bounds = (vector.content[size - 1] as BoundsRequest).currentBounds.invoke() as Rectangle?
                    if (bounds != null && !node.isFullyVisible(bounds, node.viewportSize)) {
                        break
                    }
                    val remaining = requests.vector
                    (remaining.removeAt(remaining.size - 1) as BoundsRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is turned off only once the focused bounds exist and are fully
                // visible; null focused bounds leave it on.
                if (node.trackingFocus) {
                    val focused = node.focusedBounds()
                    if (focused != null && node.isFullyVisible(focused, node.viewportSize)) {
                        node.trackingFocus = false
                    }
                }
                // After pruning, the delta still needed for the spec is written into the shared
                // animation state.
                val delta = ScrollIntoViewNode.scrollDelta(node, third as ScrollSpec)
                (second as DeltaAnimationState).value = delta
                Unit
            }
            1 -> {
                // Builds a new item provider on each call from the derived content and a key-index
                // map over the list's nearest range.
                val content = (first as DerivedState).value as ItemContent
                val listState = second as ListState
                val range = (listState.scrollPosition.nearestRange as ObservableRange).value as IntRange
                val keyIndexMap = KeyIndexMap(range, content)
                val itemScope = third as ItemScope
                ItemProvider(listState, content, itemScope, keyIndexMap)
            }
            2 -> {
                // Reads the current item content and key function from their states and evaluates
                // the count function, truncating its number to Int.
                val itemContent = (first as MutableValueState).value as Function4<*, *, *, *, *>
                val key = (second as MutableValueState).value as Function1<*, *>
                val count = ((third as Function0<*>).invoke() as Number).toInt()
                IndexedContent(itemContent, key, count)
            }
            3 -> {
                // Undoes both registrations together: the attach-state listener on the host view
                // and the release listener in the view's tag holder.
                val view: View = first as ComposeHostView
                view.removeOnAttachStateChangeListener(second as AttachStateListener)
                val listener = third as ReleaseListener
                val holder = ViewTags.holderOf(view)
                holder.listeners.remove(listener)
                Unit
            }
            4 -> {
                val coordinates = second as Coordinates
                val provider = third as RectProvider
                // Returns null when the responder has no local bounds; otherwise the bounds
                // translated by the sign-flipped relocation offset.
                val responder = first as ResponderNode
                var result: Rectangle? = null
                val bounds = ResponderNode.localBounds(responder, coordinates, provider)
                if (bounds != null) {
                    val scrollNode = responder.scrollNode
                    // A zero viewport size means the scroll parent is not placed yet, which is
                    // reported through Checks.illegalState.
                    if (IntSizes.isSame(scrollNode.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flips the sign of both packed float components of the offset
                    result = bounds.translate(
                        scrollNode.relocationOffset(bounds, scrollNode.viewportSize) xor -0x7fffffff80000000L
                    )
                }
                result
            }
            5 -> {
                // Launches a StateUpdateBlock over the value and input states in the given scope
                // with the UNDISPATCHED start option.
                val start = LaunchStart.UNDISPATCHED
                val inputState = third as InputState
                val valueState = second as MutableValueState
                val block = StateUpdateBlock(valueState, inputState, null)
                Launcher.launch(first as LaunchScope, null, start, block, 1)
                Unit
            }
            6 -> {
                // Only UrlLink items are opened; any other link type does nothing.
                val link = (second as AnnotatedRange).item as Link
                val uriOpener = third as UriOpener
                if (link is UrlLink) {
                    // A link that cannot be opened is ignored
                    try {
                        val url = link.url
                        try {
                            val context: Context = uriOpener.context
                            val uri = Uri.parse(url)
                            // Starts a VIEW intent for the parsed URI from the opener's context.
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e: ActivityNotFoundException) {
                            // A missing handler is rethrown with the message "Can't open <url>.",
                            // and the outer catch swallows it along with any other
                            // IllegalArgumentException.
                            val message = concatWithSeparator("Can't open ", '.', url)
                            throw IllegalArgumentException(message, e)
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }
            // Builds "Attempting to assign conflicting values 'a' and 'b' to field '" and lets
            // appendAndBuild add the descriptor's name and the closing quote.
            7 -> Strings.appendAndBuild(
                StringBuilder("Attempting to assign conflicting values '").append(first)
                    .append("' and '").append(second as String).append("' to field '"),
                ((third as FieldBinding).descriptor as FieldDescriptor).name,
                '\''
            )
            8 -> {
                val sheet = first as SheetState
                // Hides only if the anchored state accepts Hidden; onHidden is attached to the
                // launched hide job through onCompletion.
                if (sheet.anchoredState.confirmValueChange.invoke(SheetValue.Hidden) as Boolean) {
                    val block = HideSheetBlock(sheet, null)
                    val job = Launcher.launch(second as LaunchScope, null, null, block, 3)
                    val onHidden = third as Function0<*>
                    job.onCompletion(HideCompletionHandler(sheet, onHidden, 0))
                }
                Unit
            }
            9 -> {
                // Checks the first sheet's confirmValueChange but expands the third; true is
                // returned whether or not expansion was launched.
                if ((first as SheetState).anchoredState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                    val sheet = third as SheetState
                    val block = ExpandSheetBlock(sheet, null)
                    Launcher.launch(second as LaunchScope, null, null, block, 3)
                }
                true
            }
            10 -> {
                val composer = first as ComposerImpl
                val writer = composer.changeListWriter
                val changes = second as ChangeList
                val localValues = third as LocalValues
                // Nested finally blocks restore the change list, local values, node indexes and
                // startPending even if composeContent throws, so the outer composition keeps its
                // own state.
                val savedChanges = writer.changeList
                // Composes into the given change list, restoring the composer state afterwards
                try {
                    writer.changeList = changes
                    val savedLocalValues = composer.localValues
                    val savedNodeIndexes = composer.nodeIndexes
                    val savedNodeIndexMap = composer.nodeIndexMap
                    // The node index list and map are null during the nested compose.
                    composer.nodeIndexes = null
                    composer.nodeIndexMap = null
                    try {
                        composer.localValues = localValues
                        val savedStartPending = writer.startPending
                        try {
                            writer.startPending = false
                            ComposerImpl.composeContent(composer, null, null)
                        } finally {
                            writer.startPending = savedStartPending
                        }
                    } finally {
                        composer.localValues = savedLocalValues
                        composer.nodeIndexes = savedNodeIndexes
                        composer.nodeIndexMap = savedNodeIndexMap
                    }
                } finally {
                    writer.changeList = savedChanges
                }
                Unit
            }
            11 -> {
                // A null cleaner or a null cleaning result keeps the original chain; each entry is
                // then cast to X509Certificate, so a non-X.509 certificate throws.
                val cleaner = (first as PinSet).cleaner
                @Suppress("UNCHECKED_CAST")
                var chain = second as List<Certificate>
                if (cleaner != null) {
                    val cleaned = cleaner.clean(third as String, chain)
                    if (cleaned != null) {
                        chain = cleaned
                    }
                }
                chain.map { it as X509Certificate }
            }
            12 -> {
                // A null cleaner throws NullPointerException here; the handshake's peer
                // certificates are cleaned against the endpoint URL's host and returned as the
                // cleaner gives them.
                val cleaner = (first as PinSet).cleaner!!
                val chain = (second as SessionHandshake).peerCertificates()
                cleaner.clean((third as Endpoint).url.host, chain)
            }
            else -> {
                // Evaluates the function once, records its value under the name, and returns that
                // same value.
                val value = (first as Function0<*>).invoke()
                (second as ValueRecorder).record(value, third as String)
                value
            }
        }
    }
}
