/*
 * Handles the results and popup buttons of the biometry activation screen in one function-typed
 * class, where the integer action picks the branch. Each branch casts params to the type its
 * caller passes: DialogInterface for popup buttons, Unit for success and not-set-up events, and
 * String for error messages. A handler invoked with the wrong type throws ClassCastException. Some
 * branches build popups whose buttons are new handlers with other actions: action 4 leads to
 * action 0, and action 3 leads to action 5.
 */
package com.pritatec.core.ui.login.setup.biometry.activate

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as navigateSafe
import app.login.launcher.WelcomeIntentFactory
import setup.PinCodePath
import app.popup.PopupButton
import app.popup.PopupHelper

class BiometryActivateClickHandler(val fragment: BiometryActivateFragment, val action: Int) : (Any?) -> Unit {

    override fun invoke(params: Any?) {
        when (action) {
            // Opens the system security settings. It serves as the positive button of the popup
            // built by action 4.
            0 -> {
                params as DialogInterface
                fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }

            1 -> {
                params as Unit

                // The path from the nav args decides the next step. Registration continues to the
                // newsletter screen, and login opens the main screen on the overview tab.
                when (fragment.navArgs.args.path) {
                    PinCodePath.REGISTRATION -> fragment.findNavController().navigateSafe(
                        BiometryActivateFragmentDirections.actionBiometryActivateFragmentToNewsLetterFragment()
                    )
                    PinCodePath.LOGIN -> {
                        val context = fragment.requireContext()
                        val tab = Tab.Main.OVERVIEW()

                        val intent = Intent(context, MainActivity::class.java)
                        // Combining NEW_TASK with CLEAR_TASK removes the existing task, so
                        // pressing back on the main screen does not return to setup.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("KEY_TAB", tab)
                        fragment.startActivity(intent)
                    }
                }
            }

            2 -> {
                val message = params as String
                val context = fragment.requireContext()
                val title = fragment.getString(2132018959)
                val buttonText = fragment.getString(2132018972)

                // Shows the error message with a single button whose own action is empty, and
                // passes no second button.
                PopupHelper.showPopup(context, title, message, PopupButton(buttonText) {}, null)
            }

            3 -> {
                val message = params as String
                val context = fragment.requireContext()
                val title = fragment.getString(2132018959)
                val buttonText = fragment.getString(2132018926)

                // The only button chains to action 5, so pressing it starts over at the welcome
                // screen.
                PopupHelper.showPopup(
                    context, title, message,
                    PopupButton(buttonText, BiometryActivateClickHandler(fragment, 5)), null
                )
            }

            4 -> {
                params as Unit
                val context = fragment.requireContext()
                val title = fragment.getString(2132018959)
                val message = fragment.getString(2132017236)
                val positiveText = fragment.getString(2132018919)
                // The positive button chains to action 0, which opens security settings. The
                // negative button has an empty action.
                val positive = PopupButton(positiveText, BiometryActivateClickHandler(fragment, 0))
                val negativeText = fragment.getString(2132018944)

                PopupHelper.showPopup(context, title, message, positive, PopupButton(negativeText) {})
            }

            5 -> {
                params as DialogInterface
                val context = fragment.requireContext()

                // Unlike action 1 on the login path, no task flags are set here, so the current
                // task stays in place under the welcome screen.
                fragment.startActivity(WelcomeIntentFactory.createIntent(context))
            }

            else -> {
                // Every action not matched above, negatives included, expects a DialogInterface
                // and opens the declined screen.
                params as DialogInterface

                fragment.navigateToBiometryDeclined()
            }
        }
    }
}
