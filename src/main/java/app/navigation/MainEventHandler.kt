/*
 * One callback class serves several main-screen events, and the type given at construction picks
 * the reaction. The reactions are: open PIN login, show the suicide screen, show an error popup,
 * show a snackbar with an action, open account removal, open the welcome flow, or force the update
 * screen. Types 2 and 5 need an ErrorModel as the argument. The other types ignore it.
 */
package app.navigation

import app.popup.PopupButton
import app.popup.PopupHelper
import app.invest.lendercompanies.LcMappers
import app.listeners.ActivityActionListener

import app.login.launcher.WelcomeIntentFactory

import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.account.ui.removal.AccountRemovalActivity
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.suicide.ui.SuicideActivity
import com.pritatec.update.ui.UpdateActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import android.content.Intent
import android.view.ViewGroup

import error.ErrorModel

class MainEventHandler(
    private val activity: MainActivity,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any {
        when (type) {
            0 -> {
                activity.startActivity(Intent(activity, PinCodeLoginActivity::class.java))
            }

            1 -> {
                val intent = Intent(activity, SuicideActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so back cannot return to
                // the previous screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                // The same animation resource is used for both enter and exit.
                activity.overridePendingTransition(2130772030, 2130772030)
            }

            2 -> {
                // A non-ErrorModel argument makes this cast throw.
                val errorModel = arg as ErrorModel
                // A blank title or message falls back to a string resource, so "  " is replaced,
                // not shown.
                val title = errorModel.title.takeIf { !it.isBlank() } ?: activity.getString(2132018959)
                val msg = errorModel.message.takeIf { !it.isBlank() } ?: activity.getString(2132018960)
                val button = PopupButton(activity.getString(2132018972), LcMappers(17))
                PopupHelper.showPopup(activity, title, msg, button)
            }

            3 -> {
                val container = activity.binding.container
                val snackbar = Snackbar.make(container, container.resources.getText(2132017984), Snackbar.LENGTH_LONG)
                val textColor = activity.getColor(2131099673)
                // Assumes the snackbar view's first child is a SnackbarContentLayout, so its
                // action text can take the colour.
                val firstchild = (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
                firstchild.actionView.setTextColor(textColor)
                snackbar.setAction(snackbar.context.getText(2132017983), ActivityActionListener(activity, 14))
                snackbar.f()
                snackbar.k()
            }

            4 -> {
                val intent = Intent(activity, AccountRemovalActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }

            5 -> {
                val errorModel = arg as ErrorModel
                activity.startActivity(WelcomeIntentFactory.createIntent(
                    activity,
                    errorModel
                ))
            }

            else -> {
                val intent = Intent(activity, UpdateActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Marks the update as forced for UpdateActivity.
                intent.putExtra(
                    "KEY_FORCE",
                    true
                )
                activity.startActivity(intent)
                activity.overridePendingTransition(2130772030, 2130772030)
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
