/*
 * Carries out the web fragment's navigation steps by mode: 0 returns the view model, 1 and every
 * mode above 3 restart MainActivity at the overview tab, 2 reloads the web session and 3 closes
 * the dialog. Every mode but 0 returns Unit. SuitabilityWebLoadAction wires modes 1 to 4 into
 * SuitabilityWebClicks.
 */
package app.webview

import android.content.Intent
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.suitability.ui.web.SuitabilityWebFragment

class SuitabilityWebAction(
    val fragment: SuitabilityWebFragment,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> return fragment.viewModel
            1 -> {
                val context = fragment.requireContext()
                val overview = Tab.Main.OVERVIEW(Tab.ProductRedirect.SMART_CASH)
                val intent = Intent(context, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears the current task's activities, so back can't
                // return to this dialog; here the tab carries the SMART_CASH redirect, while the
                // final branch passes none.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("KEY_TAB", overview)
                fragment.startActivity(intent)
            }
            2 -> {
                // Reloads the web session after the token expired
                val viewModel = fragment.viewModel
                // The load's own error step puts a failure into the screen's error state.
                val disposable = viewModel.loadWebSession().subscribe({}, {})
                viewModel.addDisposable(disposable)
            }
            3 -> {
                // Dismisses before reporting the close, so the callback runs with the dialog
                // already leaving.
                fragment.dismiss()
                fragment.callbacks.onSuitabilityClosed()
            }
            else -> {
                val context = fragment.requireContext()
                val overview = Tab.Main.OVERVIEW()
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("KEY_TAB", overview)
                fragment.startActivity(intent)
            }
        }
        return Unit
    }

}
