package app.functions2

import app.account.api.AccountDataSource
import actions.ActionAdapter
import adapters.FunctionAdapter
import app.analytics.AnalyticsHolder
import analytics.FormatProviderFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import de.copyToClipboard
import coil.disk.DiskLruCache
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.account.ui.security.pin.enter.NewPinFragment
import com.pritatec.bonds.ui.dashboard.DashboardDeferredAction
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreen
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationAction
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel
import com.pritatec.core.ui.login.setup.pincode.ActionPinCodeEnterFragmentToPinCodeConfirmFragment
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmArgs
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment
import com.pritatec.core.utils.ext.DelegatingFunction0
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.countries.ui.phone.CountryPhoneModel
import com.pritatec.countries.ui.phone.SelectCountryViewModel
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionManager
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownViewModel
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragment
import com.pritatec.estate.ui.invest.confirm.InvestConfirmMapper
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationAction
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragmentArgs
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationViewModel
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationViewModelFactory
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.dashboard.orders.historical.details.HoldingItemContent
import com.pritatec.etfs.ui.dashboard.orders.historical.details.OrderDetailsContent
import com.pritatec.etfs.ui.dashboard.orders.historical.details.OrdersHistoricalDetailsAnimations
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.DynamicRebalancingBottomSheetFragment
import com.pritatec.etfs.ui.invest.buy.LanviLioListener
import com.pritatec.faq.ui.AbstractParcelable
import com.pritatec.faq.ui.FaqArgs
import com.pritatec.faq.ui.list.ActionFaqListToFaq
import com.pritatec.faq.ui.list.FaqListFragment
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment
import com.pritatec.invest.strategy.ui.automated.ConsumerAdapter
import com.pritatec.invest.strategy.ui.overview.MenuModel
import com.pritatec.lei.network.model.LeiCodeRequest
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeUiState
import com.pritatec.lei.ui.warning.enter.Input
import com.pritatec.money.network.model.CardDepositTransactionDO
import com.pritatec.money.network.model.DepositCardPaymentResponseDO
import com.pritatec.money.ui.deposit.plaid.PlaidSessionArgs
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragmentArgs
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationViewModel
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationViewModelFactory
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementFragmentArgs
import com.pritatec.overview.ui.currency.statement.AccountStatementViewModel
import com.pritatec.overview.ui.currency.statement.AccountStatementViewModelFactory
import com.pritatec.overview.ui.currency.statement.StatementPeriodFormatter
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesItemContent
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState
import com.pritatec.signup.ui.personal.PersonalInfoFragment
import com.pritatec.signup.ui.personal.PromoCodeFragment
import com.pritatec.suitability.ui.group.SuitabilityGroupCallback
import com.pelleza.link.configuration.LinkTokenConfiguration
import common.DialogHelpers
import app.ui.common.NavigationActions
import common.NavigationUtils
import common.UiHelpers
import content.ItemContentLambda
import account.security.SecurityToConfirmPinAction
import errors.ErrorHandlingDelegate
import app.events.AuthErrorMapper
import formatting.AmountFormatter
import formatting.AmountFormatterProvider
import app.factory.CurrencyFormatProvider
import formatting.StatementPeriodFormatterProvider
import formatting.TransactionFormatterFactory
import ui.info.InfoModel
import lambdas.RequestLambda
import mapping.InvestConfirmMapperProvider
import observers.EntryViewObserver
import payments.WithdrawRepository
import app.popup.ActionCallback
import app.popup.NoticeDialogFragment
import app.popup.PopupButton
import app.estate.api.RealEstateRepository
import resources.StringProvider
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import strategies.StrategiesHostFragment
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import java.util.concurrent.TimeUnit
import Te.*
import androidx.databinding.r
import androidx.fragment.app.E
import androidx.databinding.s
import androidx.navigation.c
import Df.j
import Df.i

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
     * The kind picks one branch, and that branch casts target and arg to the types it needs. A
     * kind paired with the wrong objects fails with ClassCastException instead of being skipped.
     * Every branch returns, so nothing falls through.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes no argument: any non-null arg is rejected before target is used.
                if (arg != null) {
                    throw ClassCastException()
                }
                return bo.app.z0_2.a(target as bo.app.z0_2, null)
            }
            1 -> {
                val entry = arg as androidx.navigation.NavBackStackEntry
                val navigator = target as androidx.navigation.fragment.FragmentNavigator
                return EntryViewObserver(3, navigator, entry)
            }
            2 -> {
                val error = arg as Throwable
                return ((target as ErrorHandlingDelegate).errorMapper as AuthErrorMapper).handleError(error)
            }
            3 -> {
                val args = arg as DradaNorCreationArgs
                val fragment = DradaNorCreationFragment()
                val bundle = Bundle()
                // The creation screen reads its arguments under the key "args", so the key must
                // match on that side.
                bundle.putParcelable("args", args)
                fragment.arguments = bundle
                val host = target as StrategiesHostFragment
                // Put the creation screen into the host's container and commit the transaction
                val transaction = androidx.fragment.app.a_2(host.childFragmentManager)
                transaction.e(2131362838, fragment, null)
                transaction.h()
                // The opened event is emitted only after the transaction is committed.
                host.viewModel.creationOpenedEvent.emit()
                return Unit
            }
            4 -> {
                // The update info is passed to the emitter unchanged.
                val info = arg as AppUpdateInfo
                @Suppress("UNCHECKED_CAST")
                val emitter = target as io.reactivex.rxjava3.core.SingleEmitter<AppUpdateInfo>
                emitter.onSuccess(info)
                return Unit
            }
            5 -> return DiskLruCache.a(target as DiskLruCache, arg as IOException)
            6 -> {
                val pin = arg as String
                val fragment = target as NewPinFragment
                // submitPin runs before navigating. The confirm step receives both the new pin and
                // the current pin code from this screen's args.
                fragment.submitPin()
                val navController = NavigationUtils.findNavController(fragment)
                val currentPinCode = com.pritatec.account.ui.security.pin.enter.NewPinFragmentArgs.fromBundle(fragment.requireArguments()).currentPinCode
                val action = SecurityToConfirmPinAction(pin, currentPinCode)
                NavigationActions.navigateSafely(navController, action)
                return Unit
            }
            7 -> {
                val info = arg as InfoModel
                val activity = (target as BondsProfitBreakdownScreen).requireActivity()
                val title = info.title
                val message = info.message
                // The button text is read from the activity, so it follows the current
                // configuration. The same popup is built for the real-estate breakdown in kind 15.
                val buttonText = activity.getString(2132018972)
                val buttonAction = com.google.android.gms.internal.mlkit_vision_common.a_2.e<androidx.appcompat.app.AppCompatDialog>(buttonText, "getString(...)")
                UiHelpers.showPopup(activity, title, message, PopupButton(buttonText, buttonAction), null, true, null, false)
                return Unit
            }
            8 -> {
                val error = arg as Throwable
                // The failure is logged before the action runs, so the log entry exists even if
                // the action throws.
                timber.log.Timber.e(error, "BondBuyConfirmationViewModel failed")
                (target as BondBuyConfirmationAction).invoke()
                return Unit
            }
            9 -> {
                val error = arg as Throwable
                val viewModel = target as BiometryActivateViewModel
                // Loading is cleared first, so it stops whichever error branch follows.
                viewModel.state.loading.r(false)
                timber.log.Timber.e(error, "activateBiometry failed")
                // NoConnectivity is checked first: its message goes to the error trigger as it is.
                if (error is ResponseException.NoConnectivity) {
                    viewModel.errorTrigger.c(error.msg)
                } else {
                    val errorEvent = viewModel.errorTrigger
                    if (error is ResponseException.Application) {
                        // Only the first server message is shown, and first() needs a non-empty
                        // errors list.
                        errorEvent.c(error.error.errors.first().message)
                    } else if (error is InvalidAlgorithmParameterException) {
                        viewModel.biometryErrorTrigger.c(Unit)
                    } else {
                        // A Throwable without a message produces an empty-string event rather than
                        // null.
                        errorEvent.c(error.message ?: "")
                    }
                }
                return Unit
            }
            10 -> {
                val pin = arg as String?
                val fragment = target as PinCodeEnterFragment
                val navController = NavigationUtils.findNavController(fragment)
                val path = com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragmentArgs.fromBundle(fragment.requireArguments()).args.path
                // The pin must be non-null here: a null value throws before navigation.
                val confirmArgs = PinCodeConfirmArgs(path, pin!!)
                val action = ActionPinCodeEnterFragmentToPinCodeConfirmFragment(confirmArgs)
                NavigationActions.navigateSafely(navController, action)
                return Unit
            }
            11 -> {
                // ConfirmPinLambdas must return a Boolean for this arg, or the cast throws.
                return if ((target as ConfirmPinLambdas).invoke(arg) as Boolean) {
                    ef.O_2.d
                } else {
                    io.reactivex.rxjava3.core.Observable.just(arg)
                }
            }
            12 -> {
                val model = arg as CountryPhoneModel
                val fragment = target as SelectCountryWithPhoneFragment
                // Both codes are written before the navigation call, so they are already set when
                // it runs.
                val phoneArgs = com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragmentArgs.fromBundle(fragment.requireArguments()).args
                phoneArgs.selectedItemCallingCode.s(model.callingCode)
                phoneArgs.selectedItemIsoCode.s(model.isoCode)
                NavigationUtils.findNavController(fragment).c()
                return Unit
            }
            13 -> {
                val query = arg as String?
                val viewModel = target as SelectCountryViewModel
                // Both the name and the calling code match case-insensitively. For example, query
                // "44" matches a country whose calling code contains "44", and "lat" matches a
                // name containing "Lat". A missing calling code counts as "" and is matched only
                // by name.
                val filtered = viewModel.items.filter { country ->
                    val callingCode = country.callingCode ?: ""
                    country.name.contains(query!!, ignoreCase = true) ||
                        (callingCode.isNotEmpty() && callingCode.contains(query, ignoreCase = true))
                }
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
                    item.name.lowercase(locale).contains(query!!.lowercase(locale))
                }
                // An empty query shows every country, and a null query throws.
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
            16 -> {
                val fragmentArgs = arg as RealEstateDepositConfirmationFragmentArgs
                val factory = (target as RealEstateDepositConfirmationFragment).viewModelFactory
                    as RealEstateDepositConfirmationViewModelFactory
                val confirmationArgs = fragmentArgs.args
                val providers = factory.providers
                // The factory's providers supply every dependency when the view model is built.
                // The fragment args supply only the confirmation input.
                val schedulerProvider = (providers.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider
                val repository = (providers.repository as javax.inject.Provider<*>).get() as RealEstateRepository
                val mapper = (providers.mapper as InvestConfirmMapperProvider).get() as InvestConfirmMapper
                val formatter = (providers.formatter as AmountFormatterProvider).get() as AmountFormatter
                val analytics = (providers.analytics as javax.inject.Provider<*>).get() as AnalyticsHolder
                return RealEstateDepositConfirmationViewModel(
                    schedulerProvider,
                    repository,
                    mapper,
                    formatter,
                    analytics,
                    confirmationArgs,
                )
            }
            17 -> {
                val error = arg as Throwable
                // The error is logged before the confirmation action runs.
                timber.log.Timber.e(error, "RealEstateDepositConfirmationViewModel failed")
                (target as RealEstateDepositConfirmationAction).invoke()
                return Unit
            }
            18 -> {
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val state = target as EtfOrdersHistoricalDetailsUiState
                G.i.j(scope, e0.p_2(true, -1175497684, OrderDetailsContent(state).detailsItem))
                // ENTER is emitted once, after the order details and before any holding.
                G.i.j(scope, OrdersHistoricalDetailsAnimations.enterSpec)
                // With three holdings the emitted sequence is holding, EXIT, holding, EXIT,
                // holding.
                state.holdings.forEachIndexed { index, holding ->
                    G.i.j(scope, e0.p_2(true, -414552658, HoldingItemContent(holding)))
                    // Separator between holdings, not after the last one
                    if (index != state.holdings.lastIndex) {
                        G.i.j(scope, OrdersHistoricalDetailsAnimations.exitSpec)
                    }
                }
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
                val navController = NavigationUtils.findNavController(target as FaqListFragment)
                val faqArgs = FaqArgs(faqItem, true)
                val action = ActionFaqListToFaq(faqArgs)
                NavigationActions.navigateSafely(navController, action)
                return Unit
            }
            21 -> {
                val categories = arg as List<*>
                // The categories list and the menu model are paired without changes.
                return Pair(categories, target as MenuModel)
            }
            22 -> {
                val code = arg as String
                val fragment = target as EnterLeiCodeFragment
                val loadingText = fragment.getString(2132018085)
                val loadingDialog = NoticeDialogFragment()
                val bundle = Bundle()
                bundle.putString("KEY_LOADING_TEXT", loadingText)
                loadingDialog.arguments = bundle
                // The loading dialog is shown before validation, so both the invalid-pattern
                // branch and the request path have to close it through onError or onSuccess.
                DialogHelpers.showDialog(loadingDialog, fragment.requireActivity().supportFragmentManager)
                val viewModel = fragment.viewModel
                val onSuccess = DashboardDeferredAction(1, loadingDialog, fragment)
                val onError = ActionCallback(loadingDialog, 2)
                val uiState = viewModel.uiState
                val pattern = uiState.value.input.validation.regex
                // Reject codes that do not match the expected format without calling the server
                if (!Regex(pattern).matches(code)) {
                    val invalidInput = uiState.value.input.copy(
                        error = (viewModel.stringProvider as StringProvider).getString(2132018080),
                    )
                    uiState.j(null, EnterLeiCodeUiState(invalidInput))
                    onError.invoke()
                } else {
                    val request = LeiCodeRequest(code)
                    val repository = viewModel.repository
                    val session = (repository.sessionManager as SessionManager).requireSession()
                    val submit = df.b_2(8, session, FunctionAdapter(RequestLambda(9, repository, request), 3))
                    // The submit chain is built as one value so the timeout and both schedulers
                    // apply to the request and its fallback together.
                    val submitWithFallback: io.reactivex.rxjava3.core.Completable =
                        df.b_2(5, submit, FunctionAdapter(SuitabilityGroupCallback(repository, 20), 4))
                    val schedulers = viewModel.schedulers as AppSchedulers
                    // Give up after 15 seconds; deliver the result on the main thread
                    val timed = submitWithFallback.i(15L, TimeUnit.SECONDS, schedulers.io()).h(schedulers.io())
                    val observed: io.reactivex.rxjava3.core.Completable = df.b_2(3, timed, schedulers.mainThread())
                    // The error path is wrapped as kind 23, which ignores the Throwable and only
                    // runs onError. The same callback therefore runs for both a rejected pattern
                    // and a failed request.
                    val disposable = observed
                        .c(ConsumerAdapter(CallbackDispatcher(onError, 23), 19))
                        .a(ActionAdapter(27, viewModel, onSuccess))
                        .e()
                    // The subscription is handed to the view model so it is tracked there and not
                    // only by this callback.
                    viewModel.addDisposable(disposable)
                }
                return Unit
            }
            23 -> {
                (target as ActionCallback).invoke()
                return Unit
            }
            24 -> {
                val response = arg as DepositCardPaymentResponseDO
                // The transaction is the first element of the pair and the response the second.
                return (target as CardDepositTransactionDO) to response
            }
            25 -> {
                val builder = arg as LinkTokenConfiguration.Builder
                // Only the token is set on the builder. Everything else is left to the caller.
                builder.token = (target as PlaidSessionArgs).token
                return Unit
            }
            26 -> {
                val fragmentArgs = arg as WithdrawConfirmationFragmentArgs
                val factory = (target as WithdrawConfirmationFragment).viewModelFactory
                    as WithdrawConfirmationViewModelFactory
                val withdrawTransaction = fragmentArgs.withdrawTransaction
                val providers = factory.providers
                // Dependencies come from the factory's providers, and the withdraw transaction
                // comes from the fragment args.
                val schedulerProvider = (providers.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider
                val repository = (providers.repository as javax.inject.Provider<*>).get() as WithdrawRepository
                val formatter = TransactionFormatterFactory.provide(
                    (providers.formatterFactory as TransactionFormatterFactory).module
                )
                val analytics = (providers.analytics as javax.inject.Provider<*>).get() as AnalyticsHolder
                return WithdrawConfirmationViewModel(schedulerProvider, repository, formatter, analytics, withdrawTransaction)
            }
            27 -> {
                val fragmentArgs = arg as AccountStatementFragmentArgs
                val factory = (target as AccountStatementFragment).viewModelFactory
                    as AccountStatementViewModelFactory
                // Only the account id is taken from the fragment args.
                val accountId = fragmentArgs.args.accountId
                val providers = factory.providers
                val schedulerProvider = (providers.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider
                val accountDataSource = (providers.accountDataSource as javax.inject.Provider<*>).get() as AccountDataSource
                val periodFormatter =
                    (providers.periodFormatter as StatementPeriodFormatterProvider).get() as StatementPeriodFormatter
                val currencyFormatter =
                    (providers.currencyFormatter as FormatProviderFactory).get() as CurrencyFormatProvider
                // Each view model built here gets its own RetryDelay, so retry state is not shared
                // between screens.
                return AccountStatementViewModel(
                    schedulerProvider,
                    accountDataSource,
                    periodFormatter,
                    currencyFormatter,
                    RetryDelay(),
                    accountId,
                )
            }
            28 -> {
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val state = target as CaseUpdatesUiState
                // The status item, then the description item only when a description exists, so
                // the list stays the same shape otherwise.
                scope.CaseUpdatesItemContent(state)
                // Each year's header comes right before its own updates. For example, years with 2
                // and 1 updates give header, update, update, header, update.
                for (year in state.years) {
                    G.i.j(scope, e0.p_2(true, -1053736664, ItemContentLambda(year, 5)))
                    for (update in year.items) {
                        G.i.j(scope, e0.p_2(true, -959739281, ItemContentLambda(update, 6)))
                    }
                }
                return Unit
            }
            else -> {
                val code = arg as String
                val promoFragment = target as PromoCodeFragment
                // The clipboard helper needs a view, so the activity's content root is used.
                val content = promoFragment.requireActivity().window.findViewById<View>(android.R.id.content) as ViewGroup
                copyToClipboard(content, code)
                val personalInfoFragment = promoFragment.listener as PersonalInfoFragment
                val promoCodeState = personalInfoFragment.viewModel.promoCode
                promoCodeState.promoCode.s(code)
                // An empty string clears a previous error when the code is applied, and the
                // applied flag is set after the code itself.
                promoCodeState.promoCodeError.s("")
                promoCodeState.promoCodeApplied.r(true)
                // The promo state is fully updated before this final call on the fragment.
                promoFragment.E(false, false, false)
                return Unit
            }
        }
    }
}
