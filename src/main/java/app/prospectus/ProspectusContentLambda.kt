/*
 * Composable body for the prospectus sheet, invoked with a composer and an integer of change
 * flags. Unless it can skip, it reads the view model's state through the composer and loads
 * ProspectusArgs from the fragment's arguments. It also remembers three callbacks: a ViewCallback
 * keyed on composeView and two ProspectusFragmentLambda instances keyed on the fragment. It then
 * passes the args, the current state, those callbacks and the view model's retryClicks to
 * ScreenComposables.renderProspectusScreen.
 */
package app.prospectus

import android.os.Build
import android.os.Parcelable
import androidx.compose.ui.platform.ComposeView
import app.callbacks.ViewCallback
import app.invest.ui.ScreenComposables
import com.pritatec.docs.ui.prospectus.ProspectusArgs
import androidx.compose.runtime.Composer

class ProspectusContentLambda(
    val fragment: ProspectusFragment,
    val composeView: ComposeView,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips only when the low two bits of the flags equal 2 and the composer reports skipping:
        // flags 2 or 6 can skip, while 0, 1 or 3 always run the body.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = fragment.viewModel
            val state = c2.d_2.a((viewModel.value as DocumentsViewModel).state, composer)
            val bundle = fragment.requireArguments()
            // On API 33 and up the parcelable comes from h.w_2.b; below that, a value under
            // KEY_ARGS that is not a ProspectusArgs becomes null, and a null from either branch
            // throws next.
            val parcelable: Parcelable? =
                if (Build.VERSION.SDK_INT >= 33) {
                    h.w_2.b(bundle) as Parcelable?
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("KEY_ARGS") as? ProspectusArgs
                }
            if (parcelable == null) {
                throw IllegalArgumentException("Parcelable with key=KEY_ARGS not found.")
            }
            val args = parcelable as ProspectusArgs
            val value = state.value as ProspectusState
            val composerImpl = composer as Composer
            val empty = W.l_2.a

            // In each of the three groups the callback is rebuilt only when its key instance
            // changed or the remembered slot still holds empty, so recompositions reuse it;
            // remembered values are matched by position, so the groups must keep this order.
            composerImpl.startReplaceGroup(5004770)
            val viewChanged = composerImpl.changedInstance(composeView)
            var viewCallback = composerImpl.rememberedValue()
            if (viewChanged || viewCallback === empty) {
                viewCallback = ViewCallback(composeView, 14)
                composerImpl.updateRememberedValue(viewCallback)
            }
            val onViewEvent = viewCallback as Function1<*, *>
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(5004770)
            val fragmentChanged = composerImpl.changedInstance(fragment)
            var primary = composerImpl.rememberedValue()
            if (fragmentChanged || primary === empty) {
                // The two fragment callbacks differ only in the kind passed: 1 here and 2 in the
                // next group.
                primary = ProspectusFragmentLambda(fragment, 1)
                composerImpl.updateRememberedValue(primary)
            }
            val primaryCallback = primary as Function0<*>
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(5004770)
            val fragmentChangedAgain = composerImpl.changedInstance(fragment)
            var secondary = composerImpl.rememberedValue()
            if (fragmentChangedAgain || secondary === empty) {
                secondary = ProspectusFragmentLambda(fragment, 2)
                composerImpl.updateRememberedValue(secondary)
            }
            val secondaryCallback = secondary as Function0<*>
            composerImpl.endReplaceGroup()

            ScreenComposables.renderProspectusScreen(
                args,
                value,
                onViewEvent,
                primaryCallback,
                secondaryCallback,
                (viewModel.value as DocumentsViewModel).retryClicks,
                composerImpl,
                0,
            )
        }
        return Unit
    }
}
