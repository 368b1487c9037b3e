/*
 * Acts as a function object whose work is chosen by kind. With kind 0 it turns the confirmation
 * fragment's navigation arguments into a new BondBuyConfirmationViewModel, built from the
 * providers of the fragment's vmFactory. With any other kind it shows an InfoModel as a
 * single-button message dialog on the fragment's activity. The fragment's view model factory calls
 * it with kind 0 and its navArgs.
 */
package com.pritatec.bonds.ui.invest.confirm

import com.pritatec.bonds.R
import app.analytics7.AnalyticsHolder
import app.dispatch3.BondRepositoryBase
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.common.UiHelpers
import ui.info.InfoModel
import app.popup.PopupButton

class ConfirmationActionHandler(
    private val fragment: BondBuyConfirmationFragment,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // Example: ConfirmationActionHandler(fragment, 0)(navArgs) returns the view model, while
        // ConfirmationActionHandler(fragment, 1)(info) shows the dialog and returns Unit. Passing
        // a value of the wrong type for the chosen kind throws ClassCastException.
        when (kind) {
            0 -> {
                // Creates the view model for the given navigation arguments
                val args = value as BondBuyConfirmationFragmentArgs
                // The injector hands the five providers over in the view model's parameter order.
                val factory = fragment.vmFactory as ConfirmStateHolder
                val confirmationArgs = args.args
                val dependencies = factory.viewModel
                return BondBuyConfirmationViewModel(
                    dependencies.first.get() as SchedulerProvider,
                    dependencies.second.get() as BondRepositoryBase,
                    dependencies.third.get() as BondConfirmationMapper,
                    dependencies.fourth.get() as AnalyticsHolder,
                    dependencies.fifth.get() as StrategyLazyHolder,
                    confirmationArgs
                )
            }
            else -> {
                // Shows the info as a dialog with a single OK button
                val info = value as InfoModel
                // requireActivity throws if the fragment is not attached, so the dialog kind must
                // run while it is attached.
                val activity = fragment.requireActivity()
                val title = info.title
                val message = info.message
                UiHelpers.showMessageDialog(
                    activity,
                    title,
                    message,
                    PopupButton(activity.getString(R.string.common_ok)),
                    null,
                    true,
                    null,
                    false
                )
                return Unit
            }
        }
    }
}
