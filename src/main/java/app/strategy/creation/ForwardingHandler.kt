/*
 * Adapts one held target to many callback interfaces. Each override casts the target to the type
 * it expects and forwards its arguments, and the type given at construction picks the cast or
 * branch where one method serves several callers. Both fields are fixed at construction, so
 * calling a method whose cast does not match the target throws ClassCastException. The success,
 * failure, three-argument and image listener methods ignore type and depend only on what the
 * target is.
 */
package app.strategy.creation

import android.view.View
import bridges.ResultCallback
import app.functions.PairMapper
import app.functions.RunAction
import app.functions.TripleMapper
import functions.ValueConsumer
import functions.ValueMapper
import app.mappers.CompletionMapper
import app.reactive.Completion
import app.reactive.Emitter
import app.sources.StreamSource
import app.streams.StreamMapper
import app.strategy.flow.CreationArgsFactory
import app.strategy.step2.Step2Callback
import app.strategy.step3.Step3Callback
import app.strategy.step3.Step3Screen
import app.strategy.step4.Step4Callback
import app.strategy.step4.Step4Listener
import app.strategy.step4.Step4Screen
import app.views.ViewCommand
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationArgs

class ForwardingHandler(
    private val target: Any?,
    private val type: Int,
) : ValueConsumer, TripleMapper, PairMapper, ValueMapper, RunAction, OnSuccessListener<Any?>, OnFailureListener,
    EventListener.Factory, SynchronizationGuard.CriticalSection<Any?>, ViewCommand {

    /**
     * Both branches forward to a PairCallback, and its result is cast to Unit, so a callback
     * returning anything else throws ClassCastException.
     */
    override fun apply(p0: Any, p1: Any): Any? {
        when (type) {
            3 -> return (target as PairCallback).invoke(p0, p1) as Unit
            else -> return (target as PairCallback).invoke(p0, p1) as Unit
        }
    }

    /**
     * Types 1 and 5 expect a StreamSource from a StreamMapper, 6 a String from the same mapper
     * type, 9 a Completion from a CompletionMapper, and every other type a Completion from a
     * ResultCallback.
     */
    override fun apply(p0: Any): Any? {
        when (type) {
            1 -> return (target as StreamMapper).invoke(p0) as StreamSource
            5 -> return (target as StreamMapper).invoke(p0) as StreamSource
            6 -> return (target as StreamMapper).invoke(p0) as String
            9 -> return (target as CompletionMapper).invoke(p0) as Completion
            else -> return (target as ResultCallback).invoke(p0) as Completion
        }
    }

    override fun accept(value: Any?) {
        // Types 0 and 2 feed a LoanAmountBinder, 7 and 8 a Step2Callback, 11 a ResultCallback, 13,
        // 15 and 16 a Step3Callback, 17 and 18 a Step4Callback, and all others a Step4Listener.
        when (type) {
            0, 2 -> (target as LoanAmountBinder).invoke(value)
            7, 8 -> (target as Step2Callback).invoke(value)
            11 -> (target as ResultCallback).invoke(value)
            13, 15, 16 -> (target as Step3Callback).invoke(value)
            17, 18 -> (target as Step4Callback).invoke(value)
            else -> (target as Step4Listener).invoke(value)
        }
    }

    /**
     * Ignores type; the target must be an EventListener, or the cast throws.
     */
    override fun create(request: ImageRequest): EventListener {
        return ImageLoader.Builder.d(target as EventListener, request)
    }

    // Moves the bottom sheet to its next state when the drag handle is activated
    override fun perform(view: View?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        // While h is false the behavior is left untouched and false is returned.
        if (!handleView.h) {
            return false
        }
        val behavior = handleView.f
        val skipHalfExpanded = behavior.d
        val state = behavior.N
        // Traced by state: from 4 the next state is 6, or 3 when d is set; from 3 it is 6, or 4
        // when d is set; from any other state it is 3, or 4 when the handle's i is false.
        var nextState = 6
        var fallbackState = 3
        if (state == 4) {
            if (skipHalfExpanded) {
                nextState = fallbackState
            }
        } else if (state == 3) {
            if (skipHalfExpanded) {
                nextState = 4
            }
        } else {
            if (!handleView.i) {
                fallbackState = 4
            }
            nextState = fallbackState
        }
        behavior.a(nextState)
        return true
    }

    override fun execute(): Any? {
        // Types 25 and 26 return the target's result; type 27 calls i.d() and returns null.
        when (type) {
            25 -> return (target as ClientHealthMetricsStore).e()
            26 -> return (target as EventStore).G()
            27 -> {
                (target as Uploader).i.d()
                return null
            }
            else -> {
                // Every other type passes each TransportContext from b.K() to c.a together with 1.
                // The cast is unchecked, so an element of another type throws only when the loop
                // reaches it, and an empty iterable does nothing.
                val initializer = target as WorkInitializer
                @Suppress("UNCHECKED_CAST")
                for (context in initializer.b.K() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun apply(p0: Any, p1: Any, p2: Any): Any? {
        // Ignores type, and the factory's result must be DradaNorCreationArgs or the cast throws.
        return (target as CreationArgsFactory).invoke(p0, p1, p2) as DradaNorCreationArgs
    }

    /**
     * Failure and success ignore type: failures go to an Emitter's onError, and results go to a
     * ResultCallback.
     */
    override fun onFailure(exception: Exception) {
        (target as Emitter).onError(exception)
    }

    override fun onSuccess(result: Any?) {
        (target as ResultCallback).invoke(result)
    }

    override fun run() {
        // Type 14 hides the step 3 section.
        when (type) {
            14 -> (target as Step3Screen).uiState.section.shown.set(false)
            else -> {
                // Every other type clears inProgress and sets finished on step 4, then emits Unit
                // on the primary events, the secondary events and completed, in that order.
                val screen = target as Step4Screen
                screen.uiState.inProgress.set(false)
                screen.uiState.finished.set(true)
                val events = screen.events
                events.primary.emit(Unit)
                events.secondary.emit(Unit)
                screen.completed.emit(Unit)
            }
        }
    }
}
