/*
 * Handles the ETF sell fragment's actions, chosen by `kind`. Kind 0 builds the JalneVoViewModel
 * from the navigation args and the factory's mapper provider. Kind 1 shows a confirmation dialog
 * for an info model, and any other kind navigates to the sell confirmation screen. Each branch
 * casts its argument to the type it expects, and only kind 0 returns a value of its own.
 */
package jalnevo

import android.content.Context
import androidx.navigation.NavController
import etfs.EtfSellProvider
import app.popup.PopupButton
import app.ui.common.NavigationActions
import app.ui.common.UiHelpers
import androidx.navigation.fragment.findNavController
import com.pritatec.etfs.ui.invest.sell.JalneVoArgs
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment
import com.pritatec.etfs.ui.invest.sell.JalneVoFragmentArgs
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationArgs
import ui.info.InfoModel

class JalneVoLambda(
    val fragment: JalneVoFragment,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val args = p1 as JalneVoFragmentArgs
                val factory = this.fragment.vmFactory as EtfSellProvider
                // Args without JalneVoArgs throw NullPointerException here, before any view model
                // exists.
                val jalneVoArgs: JalneVoArgs = args.getArgs()!!
                val mapper = factory.mapperProvider.get() as JalneVoMapper
                return JalneVoViewModel(mapper, jalneVoArgs)
            }
            1 -> {
                val info = p1 as InfoModel
                val context: Context = this.fragment.requireActivity()
                val title = info.title
                val message = info.message
                val string = context.getString(2132018972)
                // The dialog takes its title and message from the info model and has one button
                // labelled with the resource string.
                UiHelpers.showConfirmationDialog(
                    context,
                    title,
                    message,
                    PopupButton(
                        string,
                        com.google.android.gms.internal.mlkit_vision_common.a_2.e(string, "getString(...)")
                    ),
                    null,
                    true,
                    null,
                    false
                )
            }
            else -> run {
                val navController: NavController = findNavController(this.fragment)
                // The argument must be confirmation args; it is wrapped in the action that
                // NavigationActions.navigate follows.
                val actionJalneVoToConfirmation = ActionJalneVoToConfirmation(p1 as JalneVoConfirmationArgs)
                NavigationActions.navigate(navController, actionJalneVoToConfirmation)
            }
        }
        return Unit
    }
}
