/*
 * Builds the intent that opens WelcomeActivity as the root of a fresh task, clearing the current
 * task, and carries an optional error model and a biometry flag as extras.
 */
package app.login.launcher

import android.content.Context
import android.content.Intent
import com.pritatec.login.auth.ui.WelcomeActivity
import error.ErrorModel

object WelcomeIntentFactory {

    fun createIntent(
        context: Context,
        errorModel: ErrorModel? = null,
        showBiometryOnceReady: Boolean = true
    ): Intent {
        return Intent(context, WelcomeActivity::class.java).apply {
            putExtra("KEY_SHOW_ERROR_ON_START", errorModel)
            putExtra("KEY_SHOW_BIOMETRY_ONCE_READY", showBiometryOnceReady)

            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

}
