/*
 * Dispatches one of five actions for the bond details fragment, chosen by the action code given at
 * construction, and casts the single argument to the type that code expects. Code 0 builds the
 * details view model from dependencies held by the fragment's view model factory. Codes 1 and 2
 * open the buy screen or a suitability dialog, and 3 shows the not-enough-funds dialog. Any other
 * code shows an info dialog. Code 0 returns the new view model; all other branches return Unit.
 */
package app.bonds.details

import android.os.Bundle
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.config.ProductConfigRepository
import app.dispatch3.BondRepositoryBase
import app.popup.PopupButton
import app.scheduler.SchedulerProvider
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import app.ui.common.showConfirmationDialog
import app.ui.common.showDialogFragment
import app.webview.SuitabilityWebComposeFragment
import com.pritatec.bonds.ui.invest.BondBuyArgs
import com.pritatec.bonds.ui.invest.details.BondDetailsFragment
import com.pritatec.bonds.ui.invest.details.BondDetailsFragmentArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import di.providers.SupplierProvider
import app.tabs.UiHelpers
import app.bonds.details.ProviderFactory as BondsDependenciesProvider
import retry.RetryDelay
import ui.info.InfoModel

/**
 * Each instance is bound to one fragment and one action code. Passing an argument of the wrong
 * type for that code fails at the cast with ClassCastException.
 */
class BondDetailsAction(
    @JvmField val fragment: BondDetailsFragment,
    @JvmField val action: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (action) {
            0 -> {
                val args = arg as BondDetailsFragmentArgs
                // The factory result is cast to ViewModelHolder, and its tints object is read
                // field by field. Each field is cast to the provider it is expected to hold, so
                // whatever fills these fields must put each provider in the slot these casts
                // assume.
                val holder = fragment.viewModelFactory() as ViewModelHolder
                val bondArgs = args.args
                val dependencies = holder.tints
                // The first five fields are SupplierProvider instances, each cast to the concrete
                // type it supplies. rippleIds is read through the ProviderFactory imported as
                // BondsDependenciesProvider instead.
                val schedulerProvider =
                    (dependencies.tintedButtonIds as SupplierProvider).get() as SchedulerProvider
                val repository =
                    (dependencies.colorControlIds as SupplierProvider).get() as BondRepositoryBase
                val userRepository =
                    (dependencies.checkableIds as SupplierProvider).get() as UserRepository
                val tokenProvider =
                    (dependencies.switchIds as SupplierProvider).get() as ProductConfigRepository
                val accountRepository =
                    (dependencies.toggleIds as SupplierProvider).get() as AccountDataSource
                val mapper = (dependencies.rippleIds as BondsDependenciesProvider).get() as BondsDependencies
                val retryDelay = RetryDelay()
                // Arguments follow the view model constructor order. The bond args are the nested
                // args field of the navigation args, not the navigation args themselves.
                return BondDetailsViewModel(
                    schedulerProvider,
                    repository,
                    userRepository,
                    tokenProvider,
                    accountRepository,
                    mapper,
                    retryDelay,
                    bondArgs
                )
            }
            1 -> {
                val args = arg as BondBuyArgs
                // findNavController throws if the fragment is not hosted in a navigation graph, so
                // this branch only works while the fragment is attached to one.
                val navController = fragment.findNavController()
                val directions = BondDetailsToBondBuyDirections(args)
                navController.navigateTo(directions)
                return Unit
            }
            2 -> {
                val args = arg as SuitabilityWebArgs
                val dialog = SuitabilityWebComposeFragment()
                val bundle = Bundle()
                // The args travel in the fragment's arguments Bundle under KEY_ARGS, which the
                // framework restores when it recreates the dialog fragment; a constructor
                // parameter would not survive that.
                bundle.putParcelable("KEY_ARGS", args)
                dialog.arguments = bundle
                // The child fragment manager ties the dialog's lifetime to this fragment rather
                // than to the activity.
                val childFragmentManager = fragment.childFragmentManager
                dialog.showDialogFragment(childFragmentManager)
                return Unit
            }
            3 -> {
                val args = arg as NotEnoughFundsArgs
                val context = fragment.requireContext()
                // The callback uses action code 2, which falls into BondDetailsCallback's else
                // branch, so confirming the dialog navigates to add funds.
                UiHelpers.showNotEnoughFundsDialog(
                    context,
                    args,
                    BondDetailsCallback(fragment, 2)
                )
                return Unit
            }
            else -> {
                val info = arg as InfoModel
                // Title and message come straight from the InfoModel. Only the button label is
                // loaded from a string resource, and requireActivity throws if the fragment is
                // detached.
                val context = fragment.requireActivity()
                val title = info.title
                val message = info.message
                val okText = context.getString(2132018972)
                showConfirmationDialog(
                    context,
                    title,
                    message,
                    PopupButton(
                        okText,
                        com.google.android.gms.internal.mlkit_vision_common.a_2.e(okText, "getString(...)")
                    ),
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
