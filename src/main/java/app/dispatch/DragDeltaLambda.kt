/*
 * On each animation frame, turns the change in animated value since the last consumed value into a
 * drag delta and consumes it; the frame is cancelled when consumption falls short or the step
 * callback returns true.
 */
package app.dispatch

import kotlin.jvm.internal.Ref
import timing.Frame

class DragDeltaLambda(
    private val lastValue: Ref.FloatRef,
    private val clazz: CashOutBindingBase,
    private val one: DragScope,
    private val auto: StepCallback
)
    : Function1<Frame, Unit> {
    override fun invoke(frame: Frame) {
        val value: Float = (frame.animatedValue.value as Number).toFloat()
        val dragScope: Float = value - lastValue.element
        if (!Threshold.isNearZero(dragScope)) {
            // Stop once part of the delta could not be consumed
            if (!Threshold.isNearZero(dragScope - CashOutBindingBase.consume(clazz, one, dragScope))) {
                frame.cancel()
                return
            }
            // The stored value advances by the full delta only when it was fully consumed.
            lastValue.element += dragScope
        }
        val adjustToDecimal: Boolean = auto.invoke(lastValue.element) as Boolean
        if (adjustToDecimal) {
            frame.cancel()
        }
    }
}
