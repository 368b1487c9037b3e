/*
 * Routes one-argument callbacks from many unrelated parts of the UI through a single function
 * class. Each instance pairs a target object with an integer kind, and invoke picks a branch by
 * that kind. Each branch casts both the argument and the target, then either mutates the target or
 * returns a derived value. The branches share no state with each other, so all state lives in the
 * targets. Kinds 7, 10, 15 and 24 turn scroll or drag deltas into offset changes, several kinds
 * forward completions or failures to jobs and signals, and the rest handle drawing, semantics,
 * filtering and list bookkeeping.
 */
package app.dispatch

import android.os.CancellationSignal
import app.channels.Schema
import app.collection.MutableVector
import app.coroutines.ResumableTask
import app.diagnostics.Diagnostics
import app.drag.DragState
import app.draw.DrawEvent
import app.events.Event
import app.filter.Predicate
import app.format.AmountFormatter
import app.geometry.AmountValue
import app.graphics.DrawData
import app.graphics.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.input.DisposableNode
import app.input.InputEvent
import app.layout.PaddingValues
import app.list.ContentPaddingValues
import app.list.ScrollOffsetProvider
import app.model.Model
import app.node.LayerNode
import app.pin.Pinned
import app.platform.LayerDrawer
import app.platform.ListOwner
import app.platform.ManagedOwner
import app.platform.SemanticsConfig
import app.platform.SnapshotNotifier
import app.runtime.Snapshot
import app.select.Listeners
import app.selection.CursorHandleState
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.HandleKeys
import app.semantics.PointerDelegate
import app.semantics.PointerEvents
import app.semantics.PointerHandler
import app.semantics.PointerScope
import app.state.PendingJob
import app.state.TimelineEntry
import app.storage.DeferredHolder
import app.storage.FailureState
import app.swipe.SwipeState
import app.sync.Canceller
import app.text.ManagedSession
import app.text.ManagedState
import app.ui.ResetDisposable
import app.ui.common.ComposeHelpers2
import app.view.Renderer
import app.view.ViewState
import app.overview2.ActionInvoker
import app.widgets.HandleKind
import app.widgets.RangeBinding
import compose.state.StateHolder
import editor.input.InputHandler
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Single-argument function object shared by many call sites; [kind] selects the behaviour
 * and [target] is the object that behaviour works on.
 */
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Builds a kind-15 instance, so invoke applies the swipe-to-index logic to swipeState.
     */
    constructor(swipeState: SwipeState, block: AnimationBlock) : this(swipeState, 15)

    /**
     * Casts value and target to the types its kind expects, so a mismatched pairing throws
     * ClassCastException. Results are Unit for side-effect kinds, Boolean for kinds 1 and 14, and
     * a Float amount for kinds 7, 10 and 24.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        // The entry is only type-checked, and the action runs whichever entry arrived.
        0 -> {
            (value as TimelineEntry)
            (target as ActionInvoker).invoke()
            Unit
        }
        1 -> {
            (value as TimelineEntry)
            ((target as FilterHolder).predicate as (Any?) -> Any?)(value) as Boolean
        }
        // Records the new coordinates. Only when a visibility check is pending, it starts a scroll
        // if the current bounds are not fully visible in the viewport. The flag is cleared either
        // way, so each request checks once.
        2 -> {
            val state = value as ViewState
            val owner = target as StrategyOverviewProfitSwitchItemBinding
            val node = owner.node
            node.coordinates = state
            if (node.checkPending) {
                val group = node.currentBounds()
                if (group != null && !node.isFullyVisible(group, node.viewportSize)) {
                    node.scrollRequested = true
                    node.startScroll()
                }
            }
            node.checkPending = false
            Unit
        }
        // Maps a packed offset from the source coordinates into the target coordinates and returns
        // it re-wrapped.
        3 -> {
            val left = (value as AmountValue).packedValue
            val host = target as AnimationHost
            AmountValue(AnimationHost.mapOffset(host, host.sourceCoordinates, left, host.targetCoordinates))
        }
        // Cancels the stored continuation with the failure, or with null on normal completion,
        // then clears it so a repeated call does nothing more.
        4 -> {
            val throwable = value as Throwable?
            (target as PendingJob).let {
                it.continuation?.cancel(throwable)
                it.continuation = null
            }
            Unit
        }
        5 -> {
            (value as Model)
            (target as StateHolder).value = value
            Unit
        }
        // Resumes the task with Unit whether or not a throwable was passed.
        6 -> {
            (value as Throwable?)
            val done = Unit
            (target as ResumableTask).resumeWith(Result.success(done))
            done
        }
        // Applies as much of the drag delta as fits between zero and maxOffset, with the range
        // flipped when maxOffset is negative. Any remainder shifts or releases pinned items.
        // Example: offset 10, max 30 and delta 25 give next 35, clamped 30, consumed 20 and
        // remainder 5, and the call returns 20.
        7 -> {
            var delta = (value as Number).toFloat()
            val dragState = target as DragState
            val next = dragState.offset() + delta
            val bound = dragState.maxOffset()
            val clamped = next.coerceIn(if (bound > 0f) 0f..bound else bound..0f)
            val consumed = clamped - dragState.offset()
            dragState.setOffset(dragState.offset() + consumed)
            val remaining = delta - consumed
            // Items already pinned with a Pinned status are released by clearing their position.
            // Others have the remainder subtracted from the first packed component, keep the
            // second component from the low 32 bits, and become pinned.
            if (remaining != 0f) {
                for (pinnable in dragState.pinnables) {
                    val packed = pinnable.position.value as AmountFormatter?
                    if (packed == null) continue
                    if (pinnable.status.value is Pinned && pinnable.pinned) {
                        pinnable.position.value = null
                        pinnable.pinned = false
                    } else {
                        val bits = packed.packedValue
                        val updated = AmountFormatter.first(bits) - remaining
                        pinnable.position.value = AmountFormatter(ComposeHelpers2.packFloats(updated, Float.fromBits((bits and 0xffff_ffffL).toInt())))
                        pinnable.pinned = true
                    }
                }
            }
            // Returns the full delta when no clamping happened, otherwise only the consumed part.
            if (clamped == next) delta else consumed
        }
        // Fills inspector metadata with the padding target.
        8 -> {
            (value as SemanticsConfig).let {
                it.inspectorName = "padding"
                it.properties.put("paddingValues", target as PaddingValues)
            }
            Unit
        }
        // Computes the offset for the given index, passing the provider's current scrollOffset.
        9 -> (target as ScrollOffsetProvider).offsetFor((value as Number).toInt(), (target as ScrollOffsetProvider).scrollOffset)
        // Negates the incoming delta and refuses it when the content cannot scroll further that
        // way. Otherwise it accumulates the delta in pendingScroll and applies whole units once
        // more than 0.5 has built up.
        10 -> {
            var dy = -((value as Number).toFloat())
            val inertia = target as ContentPaddingValues
            if ((dy < 0f && !inertia.canScrollForward()) || (dy > 0f && !inertia.canScrollBackward())) {
                dy = 0f
            } else {
                if (!(abs(inertia.pendingScroll) <= 0.5f)) Diagnostics.report("entered drag with non-zero pending scroll")
                inertia.pendingScroll += dy
                if (abs(inertia.pendingScroll) > 0.5f) {
                    val pending = inertia.pendingScroll
                    val whole = Math.round(pending)
                    // Rounds the pending amount to an int (for example, -3.7 becomes -4) and
                    // resolves it against the layout result. When a secondary result exists it
                    // must also resolve, or the branch falls back to forcing a remeasure.
                    var current = inertia.layoutResult.value.resolve(whole, !inertia.isReversed)
                    val targetSnapshot = current
                    if (targetSnapshot != null) {
                        val secondary = inertia.secondaryResult
                        if (secondary != null) {
                            val resolved = secondary.resolve(whole, true)
                            if (resolved != null) inertia.secondaryResult = resolved else current = null
                        }
                    }
                    // Both paths report the amount taken out of pendingScroll.
                    if (current != null) {
                        inertia.applyResult(current, inertia.isReversed, true)
                        inertia.updateSignal.value = Unit
                        inertia.notifyScrolled(pending - inertia.pendingScroll, current)
                    } else {
                        inertia.remeasurement?.forceRemeasure()
                        inertia.notifyScrolled(pending - inertia.pendingScroll, inertia.offset())
                    }
                }
                // Anything still above 0.5 in pendingScroll counts as unconsumed, so it is removed
                // from dy and reset. Example: input 3.7 with -1.2 left pending gives dy -2.5 and a
                // return of 2.5.
                if (!(abs(inertia.pendingScroll) <= 0.5f)) {
                    dy -= inertia.pendingScroll
                    inertia.pendingScroll = 0f
                }
            }
            -dy
        }
        // Kinds 11, 12 and 16 only type-check the snapshot and wrap their target in a
        // ResetDisposable, each with a different integer argument.
        11 -> {
            (value as Snapshot)
            ResetDisposable(target as ManagedState, 1)
        }
        12 -> {
            (value as Snapshot)
            ResetDisposable(target as ManagedSession, 3)
        }
        // A null predicate accepts every value.
        13 -> (target as Predicate?).let { if (it != null) it.check(value) else true }
        // Collects the event and always reports true.
        14 -> {
            (target as MutableVector).add(value as Event)
            true
        }
        // Converts a raw delta into whole item steps and moves to the clamped index. A zero item
        // size yields zero steps, which avoids dividing by zero. Example: raw 260 and size 100
        // give 2.6, rounded to 3, so index 4 targets clampIndex(7).
        15 -> {
            val raw = (value as Number).toFloat()
            val swipeState = target as SwipeState
            val steps = if (swipeState.state.itemSize() == 0) 0f else raw / swipeState.state.itemSize()
            val intended = swipeState.state.clampIndex(swipeState.state.currentIndex() + steps.roundToInt())
            swipeState.state.position.update(intended)
            Unit
        }
        16 -> {
            (value as Snapshot)
            ResetDisposable(target as ManagedOwner, 4)
        }
        17 -> {
            // The compare-and-set lets only the first call offer while the flag is false. Later
            // calls skip the offer until the flag is false again.
            if (SnapshotNotifier.pending.compareAndSet(false, true)) (target as Schema).offer(Unit)
            Unit
        }
        18 -> {
            val event = value as DrawEvent
            // Draws with the drawer's block only when one is set, passing the event's scope and
            // graphics layer.
            val scope = event.drawContext().drawScope()
            (target as LayerDrawer).drawBlock?.invoke(scope, event.drawContext().graphicsLayer as GraphicsLayer)
            Unit
        }
        19 -> {
            // Disposes and clears the node's detachable first, then removes the first item equal
            // to the node. onEmpty fires whenever the list ends up empty, even if nothing was
            // removed.
            val node = value as DisposableNode
            node.detachable?.let {
                node.dispose(it)
                node.detachable = null
            }
            var index = -1
            val owner = target as ListOwner
            val items = owner.items
            for (existing in 0 until items.size) {
                if ((items.content[existing] as LayerNode?) == node) {
                    index = existing
                    break
                }
            }
            val collection = owner.items
            if (index >= 0) collection.removeAt(index)
            if (collection.size == 0) owner.onEmpty.invoke()
            Unit
        }
        20 -> {
            (target as (DrawScope, Any?) -> Unit).invoke(value as DrawScope, null)
            Unit
        }
        21 -> {
            (value as Throwable?)
            (target as Canceller).cancel()
            Unit
        }
        22 -> {
            val receiver = value as PointerScope
            val key = HandleKeys.handleInfo
            // Publishes cursor handle info at the state's current position, anchored in the
            // middle.
            val info = HandleInfo(HandleKind.Cursor, (target as CursorHandleState).position(), HandleAnchor.Middle, true)
            (receiver as PointerHandler).set(key, info)
            Unit
        }
        23 -> {
            val drawData = value as DrawData
            val scope = drawData.values
            val viewState = target as ViewState
            // Draws only while the view state is attached.
            if (viewState.isAttached()) Renderer.requireOwner(viewState).draw(viewState, scope)
            Unit
        }
        // Moves the offset by dx clamped to the range 0 to maxOffset and returns the delta
        // applied. Example: offset 80 with max 100 applies 20 for dx 30, and applies -80 for dx
        // -90.
        24 -> {
            val dx = (value as Number).toFloat()
            val binding = target as RangeBinding
            val nextStart = binding.offset.value + dx
            val attemptedDelta = when {
                nextStart > binding.maxOffset.value -> binding.maxOffset.value - binding.offset.value
                nextStart < 0f -> -binding.offset.value
                else -> dx
            }
            binding.offset.value += attemptedDelta
            attemptedDelta
        }
        25 -> {
            (target as Listeners).let {
                // Forwards the value to each entry's handler with that entry's payload, in entry
                // order.
                for (entry in it.entries) entry.handler.handle(value, entry.payload)
            }
            Unit
        }
        26 -> {
            val event = value as InputEvent
            (target as InputHandler).accept(event)
            Unit
        }
        27 -> {
            if ((value as Throwable?) != null) (target as CancellationSignal).cancel()
            Unit
        }
        // Records only the first failure, since compareAndSet needs an empty state. It then always
        // removes this holder from the shared registry, keyed by absolute path, while holding the
        // lock.
        28 -> {
            val throwable = value as Throwable?
            if (throwable != null) (target as DeferredHolder).state.compareAndSet(null, FailureState(throwable))
            synchronized(DeferredHolder.lock) {
                DeferredHolder.instances.remove((target as DeferredHolder).file().absolutePath)
            }
            Unit
        }
        else -> {
            // Any kind not listed above dispatches the pointer scope to the delegate's handler.
            PointerEvents.dispatch(value as PointerScope, (target as PointerDelegate).handler)
            Unit
        }
    }
}
