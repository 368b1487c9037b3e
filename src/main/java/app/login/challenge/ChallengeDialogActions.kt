/*
 * Runs one challenge-dialog action on its owner fragment, chosen by kind: opening the welcome
 * screen, navigating back, reporting success or cancellation to the target fragment, or signalling
 * an error. Every branch returns Unit.
 */
package app.login.challenge

import android.app.Activity
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.R
import app.login.launcher.WelcomeIntentFactory
import app.popup.PopupButton
import app.popup.PopupHelper.Companion.showPopup
import com.pritatec.data.common.model.ErrorDO

class ChallengeDialogActions(val owner: ChallengeFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                owner.startActivity(WelcomeIntentFactory.createIntent(owner.requireContext()))
                return Unit
            }
            1 -> {
                owner.navigateBack()
                return Unit
            }
            2 -> {
                owner.dismiss()
                // The target fragment gets request code 8282 with RESULT_OK; with no target, the
                // dialog is only dismissed.
                owner.targetFragment?.onActivityResult(8282, Activity.RESULT_OK, null)
                return Unit
            }
            3 -> {
                // The input must be an ErrorDO, or the cast throws.
                val edo = input as ErrorDO
                with(owner.requireContext()) {
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
                }
                // A null title falls back to the generic error title.
                showPopup(
                    context = owner.requireContext(),
                    title = edo.title ?: owner.getString(R.string.popup_title_error),
                    message = edo.message,
                    firstButton = PopupButton(
                        text = owner.getString(R.string.action_ok),
                        action = {},
                    ),
                )
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3, such as the 4 that ChallengeFragment uses for an
                // exceptional close, reports RESULT_CANCELED with the same request code.
                owner.dismiss()
                owner.targetFragment?.onActivityResult(8282, Activity.RESULT_CANCELED, null)
                return Unit
            }
        }
    }
}
