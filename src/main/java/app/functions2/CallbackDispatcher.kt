/*
 * Routes one-argument callbacks from many screens through a single function object. The
 * constructor fixes a target object and an integer kind, and each invoke casts both the target and
 * the argument to the types that kind expects. Most kinds return Unit after a side effect such as
 * completing an emitter, showing a popup, reporting an error, navigating or filtering a list.
 * Kinds 21 and 24 instead pair the target with the argument, and kind 11 returns one of two values
 * chosen by the target's predicate. No state is kept between calls beyond the two constructor
 * values.
 */
package app.functions2

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreen
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationAction
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel
import com.pritatec.core.ui.login.setup.pincode.ActionPinCodeEnterFragmentToPinCodeConfirmFragment
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmArgs
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.countries.ui.phone.CountryPhoneModel
import com.pritatec.countries.ui.phone.SelectCountryViewModel
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment
import com.pritatec.data.common.error.ResponseException
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownViewModel
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragment
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.DynamicRebalancingBottomSheetFragment
import com.pritatec.etfs.ui.invest.buy.LanviLioListener
import com.pritatec.faq.ui.AbstractParcelable
import com.pritatec.faq.ui.FaqArgs
import com.pritatec.faq.ui.list.ActionFaqListToFaq
import com.pritatec.faq.ui.list.FaqListFragment
import com.pritatec.invest.strategy.ui.overview.MenuModel
import com.pritatec.lei.ui.warning.enter.Input
import com.pritatec.money.network.model.CardDepositTransactionDO
import com.pritatec.money.network.model.DepositCardPaymentResponseDO
import com.pritatec.money.ui.deposit.plaid.PlaidSessionArgs
import com.pelleza.link.configuration.LinkTokenConfiguration
import app.ui.common.NavigationActions
import common.NavigationUtils
import common.UiHelpers
import ui.info.InfoModel
import app.popup.ActionCallback
import app.popup.PopupButton
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import Te.*
import androidx.databinding.r
import androidx.databinding.s
import androidx.navigation.c

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the selected
 * callback works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /** The FAQ list's item click (kind 20). */
    constructor(fragment: FaqListFragment) : this(fragment, 20)

    /**
     * Nothing is checked before the casts, so an argument or target of the wrong type for the kind
     * ends in a ClassCastException rather than a skipped call.
     */
    override fun invoke(arg: Any?): Any? {
        // Kinds not listed here, such as 5, fall to the else branch and throw
        // IllegalArgumentException with the message "kind 5".
        when (kind) {
            4 -> {
                val info = arg as AppUpdateInfo
                @Suppress("UNCHECKED_CAST")
                val emitter = target as io.reactivex.rxjava3.core.SingleEmitter<AppUpdateInfo>
                // Completes the single emitter held as the target with the update info, so its
                // subscriber receives that info as the success value.
                emitter.onSuccess(info)
                return Unit
            }
            7 -> {
                val info = arg as InfoModel
                val activity = (target as BondsProfitBreakdownScreen).requireActivity()
                val title = info.title
                val message = info.message
                val buttonText = activity.getString(2132018972)
                val buttonAction = com.google.android.gms.internal.mlkit_vision_common.a_2.e<androidx.appcompat.app.AppCompatDialog>(buttonText, "getString(...)")
                // Shows a popup with the info's title and message and one button labelled with the
                // string resource. Kind 15 builds the same popup from the real estate breakdown
                // fragment.
                UiHelpers.showPopup(activity, title, message, PopupButton(buttonText, buttonAction), null, true, null, false)
                return Unit
            }
            8 -> {
                val error = arg as Throwable
                // The failure is only logged. The error itself is not passed on, and the target
                // action is then invoked with no arguments.
                timber.log.Timber.e(error, "BondBuyConfirmationViewModel failed")
                (target as BondBuyConfirmationAction).invoke()
                return Unit
            }
            9 -> {
                val error = arg as Throwable
                val viewModel = target as BiometryActivateViewModel
                viewModel.state.loading.r(false)
                timber.log.Timber.e(error, "activateBiometry failed")
                // NoConnectivity is checked first: its message goes to the error trigger as it is.
                if (error is ResponseException.NoConnectivity) {
                    viewModel.errorTrigger.c(error.msg)
                } else {
                    // For the remaining errors, a server application error sends the message of
                    // its first listed error. An InvalidAlgorithmParameterException goes to the
                    // separate biometry trigger with Unit instead of the error trigger. Any other
                    // throwable sends its own message.
                    val errorEvent = viewModel.errorTrigger
                    if (error is ResponseException.Application) {
                        // first() throws NoSuchElementException if the application error carries
                        // an empty error list.
                        errorEvent.c(error.error.errors.first().message)
                    } else if (error is InvalidAlgorithmParameterException) {
                        viewModel.biometryErrorTrigger.c(Unit)
                    } else {
                        // A throwable with no message sends an empty string rather than null.
                        errorEvent.c(error.message ?: "")
                    }
                }
                return Unit
            }
            10 -> {
                val pin = arg as String?
                val fragment = target as PinCodeEnterFragment
                val navController = NavigationUtils.findNavController(fragment)
                // The path is read from the arguments this enter screen was opened with and
                // forwarded unchanged, so the confirm screen receives the same path plus the
                // entered PIN.
                val path = com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragmentArgs.fromBundle(fragment.requireArguments()).args.path
                // pin!! throws a NullPointerException when the callback delivers null, before any
                // navigation happens.
                val confirmArgs = PinCodeConfirmArgs(path, pin!!)
                val action = ActionPinCodeEnterFragmentToPinCodeConfirmFragment(confirmArgs)
                NavigationActions.navigateSafely(navController, action)
                return Unit
            }
            11 -> {
                // The target's result is cast to Boolean. True returns ef.O_2.d, while false wraps
                // the argument in a one-item Observable, and a null argument then throws at arg!!.
                return if ((target as ConfirmPinLambdas).invoke(arg) as Boolean) {
                    ef.O_2.d
                } else {
                    io.reactivex.rxjava3.core.Observable.just(arg!!)
                }
            }
            12 -> {
                val model = arg as CountryPhoneModel
                val fragment = target as SelectCountryWithPhoneFragment
                // The selected calling code and ISO code are written into the args object taken
                // from the fragment's own arguments bundle before the navigation call.
                val phoneArgs = com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragmentArgs.fromBundle(fragment.requireArguments()).args
                phoneArgs.selectedItemCallingCode.s(model.callingCode)
                phoneArgs.selectedItemIsoCode.s(model.isoCode)
                NavigationUtils.findNavController(fragment).c()
                return Unit
            }
            13 -> {
                val query = arg as String?
                val viewModel = target as SelectCountryViewModel
                // Example: the query "44" keeps a country whose calling code is "+44" even if its
                // name lacks it. A country with a null calling code can match only by name.
                val filtered = viewModel.items.filter { country ->
                    val callingCode = country.callingCode ?: ""
                    country.name.contains(query!!, ignoreCase = true) ||
                        (callingCode.isNotEmpty() && callingCode.contains(query, ignoreCase = true))
                }
                // An empty query shows the full item list. The filtered list is still computed
                // first, and because every name contains the empty string it would match all items
                // anyway. A null query throws at query!!.
                viewModel.filterState.items.s(
                    SelectCountryViewModel.mapToModels(if (query!!.isEmpty()) viewModel.items else filtered)
                )
                return Unit
            }
            14 -> {
                val query = arg as String?
                val viewModel = target as CountryDropDownViewModel
                val filtered = viewModel.items.filter { item ->
                    val locale = Locale.ROOT
                    // Both sides are lowercased with Locale.ROOT, so matching does not depend on
                    // the device language; for example, "ger" matches "Germany". Unlike kind 13,
                    // only the name is searched.
                    item.name.lowercase(locale).contains(query!!.lowercase(locale))
                }
                viewModel.state.itemsState.s(if (query!!.isEmpty()) viewModel.items else filtered)
                return Unit
            }
            15 -> {
                val info = arg as InfoModel
                val activity = (target as RealEstateProfitBreakdownFragment).requireActivity()
                val title = info.title
                val message = info.message
                val buttonText = activity.getString(2132018972)
                val buttonAction = com.google.android.gms.internal.mlkit_vision_common.a_2.e<androidx.appcompat.app.AppCompatDialog>(buttonText, "getString(...)")
                UiHelpers.showPopup(activity, title, message, PopupButton(buttonText, buttonAction), null, true, null, false)
                return Unit
            }
            19 -> {
                val selectedType = arg as BuyActions
                val fragment = target as DynamicRebalancingBottomSheetFragment
                // The listener is the parent fragment, or else the activity, as the sheet finds it
                // when attached.
                ((fragment.parentFragment ?: fragment.activity) as LanviLioListener).onChanged(selectedType)
                // The listener hears the change at once, and the sheet closes 200 ms later through
                // postDelayedSafely.
                fragment.postDelayedSafely(200L) { fragment.dismiss() }
                return Unit
            }
            20 -> {
                val faqItem = arg as AbstractParcelable
                // The tapped item is wrapped, with a fixed true flag, in FaqArgs for the
                // list-to-FAQ action. This kind is the one set up by the FaqListFragment
                // constructor.
                val navController = NavigationUtils.findNavController(target as FaqListFragment)
                val faqArgs = FaqArgs(faqItem, true)
                val action = ActionFaqListToFaq(faqArgs)
                NavigationActions.navigateSafely(navController, action)
                return Unit
            }
            21 -> {
                // The argument is only cast to List<*>, with no check of its elements. The result
                // pairs it with the target menu model, with the list first.
                val categories = arg as List<*>
                return Pair(categories, target as MenuModel)
            }
            23 -> {
                (target as ActionCallback).invoke()
                return Unit
            }
            24 -> {
                val response = arg as DepositCardPaymentResponseDO
                // Pairs in the opposite order from kind 21: the target transaction comes first and
                // the response second.
                return (target as CardDepositTransactionDO) to response
            }
            25 -> {
                val builder = arg as LinkTokenConfiguration.Builder
                // Copies the token from the target session args into the builder in place. The
                // builder itself is not returned.
                builder.token = (target as PlaidSessionArgs).token
                return Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
