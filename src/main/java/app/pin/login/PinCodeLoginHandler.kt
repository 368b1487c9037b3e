/*
 * Runs one login-screen reaction per kind. Kinds 2, 3 and 4 vibrate for 500 ms and show a popup,
 * kind 1 opens the welcome screen, kind 0 queues a token upload and opens MainActivity on the
 * overview tab, and any other kind opens UpdateActivity with KEY_FORCE set. Kind 4's popup button
 * holds a new handler of kind 1, so tapping it leads to the welcome screen. Only kinds 3 (ErrorDO)
 * and 2 (ErrorModel) read the payload.
 */
package app.pin.login

import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.update.ui.UpdateActivity
import error.ErrorModel
import app.di.StrategyEditFunction
import app.login.launcher.WelcomeIntentFactory
import app.popup.PopupButton
import app.popup.PopupHelper
import support.util.SupportUtils

// Bundles the login screen's event callbacks; kind selects which one runs.
class PinCodeLoginHandler(
    val activity: PinCodeLoginActivity,
    val kind: Int,
): (Any?) -> Any
{
    override operator fun invoke(it: Any?): Any
    {
        when(this.kind)
        {
            3 ->
            {
                val errorDO1: ErrorDO = it as ErrorDO
                val context1: Context = this.activity
                // The service is looked up by the literal name "vibrator" and cast straight to
                // Vibrator; every vibrating kind repeats this lookup.
                val vibrator1: Vibrator = context1.getSystemService("vibrator") as Vibrator
                val effect1: VibrationEffect = VibrationEffect.createOneShot(500L, -1)
                vibrator1.vibrate(effect1)
                var title1: String? = errorDO1.title
                // Only a null title is replaced. Unlike kind 2, an empty or blank title is shown
                // as it is, and the message is passed on even when it is null.
                if(title1 == null)
                {
                    title1 = context1.getString(2132018959)
                }
                val message1: String? = errorDO1.message
                val string1: String = context1.getString(2132018926)
                // Tapping the button runs StrategyEditFunction(26); kind 2 uses 27 instead.
                val primaryButtonText1: PopupButton = PopupButton(string1, StrategyEditFunction(26))
                PopupHelper.showPopup(context1, title1, message1, primaryButtonText1, null)
                return Unit
            }
            4 ->
            {
                val vibrator2: Vibrator = this.activity.getSystemService("vibrator") as Vibrator
                val effect2: VibrationEffect = VibrationEffect.createOneShot(500L, -1)
                vibrator2.vibrate(effect2)
                val title2: String = this.activity.getString(2132018959)
                // The title uses the same fallback resource as kinds 3 and 2.
                val message2: String? = this.activity.getString(2132017697)
                val buttonText2: String = this.activity.getString(2132018555)
                PopupHelper.showPopup(activity, title2, message2, PopupButton(buttonText2, PinCodeLoginHandler(activity, 1)), null, onDismiss = null)
                return Unit
            }
            1 ->
            {
                activity.startActivity(WelcomeIntentFactory.createIntent(activity))
                return Unit
            }
            0 ->
            {
                SupportUtils.enqueueTokenUpload(activity, null)
                val t = Tab.Main.OVERVIEW()
                val dashboardIntent: Intent = Intent(activity, MainActivity::class.java)
                // setFlags replaces any existing flags. 268468224 is the sum of the two flags the
                // default branch adds (268435456 + 32768), so both routes launch their activity
                // with the same flags.
                dashboardIntent.setFlags(268468224)
                dashboardIntent.putExtra("KEY_TAB", t)
                activity.startActivity(dashboardIntent)
                return Unit
            }
            2 ->
            {
                val errorModel: ErrorModel = it as ErrorModel
                val context: Context = this.activity
                val vibrator: Vibrator = context.getSystemService("vibrator") as Vibrator
                val effect: VibrationEffect = VibrationEffect.createOneShot(500L, -1)
                vibrator.vibrate(effect)
                // Blank texts fall back to the default error texts.
                val title: String = errorModel.title.ifBlank { null } ?: context.getString(2132018959)
                // Example: a message of "  " becomes null through ifBlank, so the default message
                // resource is shown instead.
                val message: String = errorModel.message.ifBlank { null } ?: context.getString(2132018960)
                val primaryButtonText: String = context.getString(2132018972)
                PopupHelper.showPopup(context, title, message, PopupButton(primaryButtonText, StrategyEditFunction(27)), null)
                return Unit
            }
            else ->
            {
                val intent = Intent(activity, UpdateActivity::class.java)
                intent.addFlags(268435456)
                intent.addFlags(32768)
                // On this route KEY_FORCE is always true.
                intent.putExtra("KEY_FORCE", true)
                activity.startActivity(intent)
                // The same animation resource is passed for both the enter and the exit
                // transition.
                this.activity.overridePendingTransition(2130772030, 2130772030)
                return Unit
            }
        }
    }
}
