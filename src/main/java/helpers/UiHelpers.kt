package helpers

import android.content.Intent
import com.pritatec.account.ui.security.SecurityFragment

/** The security screen's confirmed "switch account". */
object UiHelpers {

    /**
     * Ends the session (a failure still goes on), then starts the app afresh from its launcher
     * screen, clearing the task, so another account can sign in.
     */
    internal fun proceed(fragment: SecurityFragment) {
        val context = fragment.requireContext().applicationContext
        val viewModel = fragment.viewModel
        viewModel.session.logout().onErrorComplete().observeOn(viewModel.schedulers.mainThreadScheduler()).subscribe {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }
}
