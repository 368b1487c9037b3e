/*
 * Runs one of four dashboard actions on an EtfsDashboardFragment, chosen by kind when the handler
 * is invoked with a single argument. Kind 0 builds an EtfsDashboardViewModel from the fragment
 * args, with seven dependencies from the component's provider holder plus a new RetryDelay. Kind 1
 * shows a toast over the activity's content view. Kind 2 asks for confirmation before handing an
 * order to ActionLambda, and any other kind shows an info dialog. The argument is cast without a
 * check, so a wrong type for the kind throws ClassCastException, and every kind except 0 returns
 * Unit.
 */
package app.etfs.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.common.showConfirmationDialog
import app.common.actions.DismissAction
import app.etf.orders.CancelOrder as ActiveOrder
import app.popup.PopupButton
import app.popup.PopupHelper
import app.remote.ActionLambda
import retry.RetryDelay
import ui.info.InfoModel
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragmentArgs
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.scheduler.SchedulerProvider
import javax.inject.Provider

class DashboardActionHandler(
    val fragment: EtfsDashboardFragment,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragmentArgs = p1 as EtfsDashboardFragmentArgs
            val component = fragment.component()
            val args = fragmentArgs.args
            // The injector's holder keeps the seven providers in the view model's order.
            val factory = component.provider
            // Dependencies come from the holder's providers on every call. Each view model gets a
            // fresh RetryDelay.
            val schedulers = (factory.listener as Provider<*>).get() as SchedulerProvider
            val repository = (factory.stateManager as Provider<*>).get() as Dependencies
            val userRepository = (factory.owner as Provider<*>).get() as UserRepository
            val accountRepository = (factory.cachedObserver as Provider<*>).get() as AccountDataSource
            // The fifth and sixth providers both yield StrategyLazyHolder, so swapping them still
            // compiles but changes which holder's createdAt stream makes the view model reload.
            val dataChanges = (factory.fifthProvider as Provider<*>).get() as StrategyLazyHolder
            val dataChangesPublisher = (factory.sixthProvider as Provider<*>).get() as StrategyLazyHolder
            val mapper = (factory.seventhProvider as Provider<*>).get() as DashboardMappers
            val retryDelay = RetryDelay()
            EtfsDashboardViewModel(
                schedulers,
                repository,
                userRepository,
                accountRepository,
                dataChanges,
                dataChangesPublisher,
                mapper,
                retryDelay,
                args
            )
        }
        1 -> {
            val message = p1 as String
            // requireActivity throws if the fragment is not attached; the toast is placed in the
            // window's android.R.id.content view, which must be a ViewGroup for the cast.
            val view = fragment.requireActivity().window.findViewById<View>(android.R.id.content)
            PopupHelper.showToastAt(view as ViewGroup, message)
            Unit
        }
        2 -> {
            val order = p1 as ActiveOrder
            val context = fragment.requireContext()
            // Each requireContext call throws IllegalStateException when the fragment is detached,
            // so this branch must run while it is attached.
            val title = fragment.requireContext().getString(2132018605)
            val message = fragment.requireContext().getString(2132018604)
            val confirmText = fragment.requireContext().getString(2132018908)
            // Only the confirm button carries the fragment and the order, through ActionLambda
            // kind 3; the cancel button gets DismissAction(2) and no order.
            val confirmButton = PopupButton(confirmText, ActionLambda(3, fragment, order))
            val cancelText = fragment.requireContext().getString(2132018845)
            val cancelAction = DismissAction(2)
            PopupHelper.showPopup(context, title, message, confirmButton, PopupButton(cancelText, cancelAction))
            Unit
        }
        else -> {
            val info = p1 as InfoModel
            val context: Context = fragment.requireActivity()
            val title = info.title
            val message = info.message
            val okText = context.getString(2132018972)
            // The dialog gets a single OK button and shows the info model's title and message as
            // they are.
            showConfirmationDialog(context, title, message, PopupButton(okText), null, true, null, false)
            Unit
        }
    }
}
