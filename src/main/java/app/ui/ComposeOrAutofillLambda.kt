/*
 * Serves two unrelated function roles chosen by kind, each reading items and contentOwner as
 * different types. Kind 0 is a lazy-list item body: it picks the ToastId at the given index, keeps
 * a remembered flag that ShowForDelayLambda turns on for 800 ms, and animates the item's
 * ScreenLambda content in and out with that flag. Any other kind stores four integers in an
 * AutofillRequest and asks AutofillManager to autofill its view.
 */
package app.ui

import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import app.functions.ItemKey
import app.typeface.AutofillRequest

class ComposeOrAutofillLambda(
    val kind: Int,
    val items: Any,
    val contentOwner: Any
) : (Any?, Any?, Any?, Any?) -> Any? {

    // Kind 0 renders an animated list item; other kinds request autofill for the given bounds.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // The composer is asked about scope only when the caller left the bits under mask
                // 6 unset; the 0x30 check does the same for index, adding 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Worked trace: with changed 0 and neither scope nor index changed, dirty is 2 or
                // 16 = 18, and 18 and 0x93 = 18, not 146, so the body runs.
                val hasChanges = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                if ((hasChanges || !composer.skipping)) {
                    // An index outside the list throws before any group is opened.
                    val item = (items as List<*>)[index] as ToastId
                    // This outer group closes at the endReplaceGroup after the animation call;
                    // every inner start and end pair must stay balanced in this order.
                    composer.startReplaceGroup(-285701514)
                    composer.startReplaceGroup(1849434622)
                    var stateValue = composer.rememberedValue()
                    // A new false state is stored only when the remembered slot holds the W.l_2.a
                    // object; otherwise the stored state is reused, so the flag keeps its value
                    // across recompositions.
                    if (stateValue === W.l_2.a) {
                        stateValue = W.c_2.j(false)
                        composer.updateRememberedValue(stateValue)
                    }
                    val visibleState = stateValue as MutableState<Boolean>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    var effectBlock = composer.rememberedValue()
                    if (effectBlock === W.l_2.a) {
                        // The lambda captures visibleState, so the one remembered instance always
                        // writes to the same flag.
                        effectBlock = ShowForDelayLambda(visibleState)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    W.K_2.d(composer, Unit, effectBlock as Function2<*, *, *>)
                    val visible = visibleState.value
                    val enterSpec = x.e_2.l(200, 0, null, 6)
                    composer.startReplaceGroup(1849434622)
                    var enterMapper = composer.rememberedValue()
                    if (enterMapper === W.l_2.a) {
                        enterMapper = HalfSizeMapper.enterOffset
                        composer.updateRememberedValue(enterMapper)
                    }
                    composer.endReplaceGroup()
                    val enter = w.I_2(
                        w.W_2(null, w.U_2(E.W_2(enterMapper as Function1<*, *>, 5), enterSpec), null, null, null, 61)
                    )
                    val exitSpec = x.e_2.l(200, 0, null, 6)
                    composer.startReplaceGroup(1849434622)
                    var exitMapper = composer.rememberedValue()
                    if (exitMapper === W.l_2.a) {
                        exitMapper = HalfSizeMapper.exitOffset
                        composer.updateRememberedValue(exitMapper)
                    }
                    composer.endReplaceGroup()
                    val exitWrapper = E.W_2(exitMapper as Function1<*, *>, 6)
                    androidx.compose.animation.b_2.c(
                        visible,
                        null,
                        enter,
                        w.J_2(w.W_2(null, w.U_2(exitWrapper, exitSpec), null, null, null, 61)),
                        null,
                        e0.q_2.e(-1032550317, composer, ScreenLambda(0, contentOwner as (Any?) -> Any?, item)),
                        composer,
                        196608
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val x = (p1 as Number).toInt()
                val y = (p2 as Number).toInt()
                val w = (p3 as Number).toInt()
                val h = (p4 as Number).toInt()
                val request = items as AutofillRequest
                // Rect.set takes left, top, right, bottom, so the third and fourth values become
                // the right and bottom edges.
                request.bounds.set(x, y, w, h)
                // The ItemKey index is passed as the autofill virtual id for request.view.
                val index = (contentOwner as ItemKey).index
                (request.platformAutofill.manager as AutofillManager)
                    .requestAutofill(request.view, index, request.bounds)
                return Unit
            }
        }
    }
}
