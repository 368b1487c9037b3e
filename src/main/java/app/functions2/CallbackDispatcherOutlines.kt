// Moved aside from CallbackDispatcher.kt, unchanged, and not in the build: the kinds that call library internals
// under R8 names (Braze's bo.app.z0_2, the navigation library's EntryViewObserver, Coil's internal DiskLruCache) or
// that nothing in the tree builds and whose types or members exist nowhere under these names: the strategies host;
// the view model factories with their providers of the real estate confirmation, withdrawal confirmation and account
// statement (those screens build their view models without this holder); the LEI code confirm (LeiCodeConfirmAction
// holds it); the new-PIN step's submitPin (the step hands its PIN on itself); the ETF order details and overdue
// updates rows (HoldingItemContent, content.ItemContentLambda); the promo code's apply (PromoCodeState has no
// promoCodeError/promoCodeApplied; the sheet applies a code through its listener).

package app.functions2

import com.finance.investing.pritatec.R
import app.account.api.AccountDataSource
import actions.ActionAdapter
import adapters.FunctionAdapter
import app.analytics.AnalyticsHolder
import analytics.FormatProviderFactory
import android.os.Bundle
import coil.disk.DiskLruCache
import com.pritatec.bonds.ui.dashboard.DashboardDeferredAction
import com.pritatec.core.utils.ext.DelegatingFunction0
import com.pritatec.data.session.SessionManager
import com.pritatec.estate.ui.invest.confirm.InvestConfirmMapper
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationAction
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragmentArgs
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationViewModel
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationViewModelFactory
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment
import com.pritatec.invest.strategy.ui.automated.ConsumerAdapter
import com.pritatec.lei.network.model.LeiCodeRequest
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeUiState
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragmentArgs
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationViewModel
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationViewModelFactory
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementFragmentArgs
import com.pritatec.overview.ui.currency.statement.AccountStatementViewModel
import com.pritatec.overview.ui.currency.statement.AccountStatementViewModelFactory
import com.pritatec.overview.ui.currency.statement.StatementPeriodFormatter
import com.pritatec.suitability.ui.group.SuitabilityGroupCallback
import common.DialogHelpers
import errors.ErrorHandlingDelegate
import app.events.AuthErrorMapper
import formatting.AmountFormatter
import formatting.AmountFormatterProvider
import app.factory.CurrencyFormatProvider
import formatting.StatementPeriodFormatterProvider
import formatting.TransactionFormatterFactory
import lambdas.RequestLambda
import mapping.InvestConfirmMapperProvider
import observers.EntryViewObserver
import payments.WithdrawRepository
import app.popup.NoticeDialogFragment
import app.estate.api.RealEstateRepository
import resources.StringProvider
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import strategies.StrategiesHostFragment
import java.io.IOException
import java.util.concurrent.TimeUnit
import android.view.View
import android.view.ViewGroup
import de.copyToClipboard
import com.pritatec.account.ui.security.pin.enter.NewPinFragment
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.dashboard.orders.historical.details.HoldingItemContent
import com.pritatec.etfs.ui.dashboard.orders.historical.details.OrderDetailsContent
import com.pritatec.etfs.ui.dashboard.orders.historical.details.OrdersHistoricalDetailsAnimations
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesItemContent
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState
import com.pritatec.signup.ui.personal.PersonalInfoFragment
import com.pritatec.signup.ui.personal.PromoCodeFragment
import content.ItemContentLambda
import account.security.SecurityToConfirmPinAction
import androidx.fragment.app.E
import Df.j
import Df.i

/**
 * Pairs a target object with a kind number; invoke switches on the kind and casts the target and
 * the argument to the types that kind expects. Each branch then either builds and returns an
 * object or runs side effects and returns Unit. A target or argument of the wrong type throws
 * ClassCastException at the first cast of that branch.
 */
private class CallbackDispatcherOutlines(val target: Any?, val kind: Int) {
    fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 accepts only a null argument. Any non-null argument throws ClassCastException
            // before the target is touched. The callee's result is returned as it is.
            0 -> {
                if (arg != null) {
                    throw ClassCastException()
                }
                return bo.app.z0_2.a(target as bo.app.z0_2, null)
            }
            1 -> {
                // Kind 1 builds an EntryViewObserver with selector 3 over the navigator and the
                // back-stack entry, and returns it; nothing here registers it.
                val entry = arg as androidx.navigation.NavBackStackEntry
                val navigator = target as androidx.navigation.fragment.FragmentNavigator
                return EntryViewObserver(3, navigator, entry)
            }
            2 -> {
                // Kind 2 requires the delegate's errorMapper to be an AuthErrorMapper, and returns
                // whatever its handleError gives for the throwable.
                val error = arg as Throwable
                return ((target as ErrorHandlingDelegate).errorMapper as AuthErrorMapper).handleError(error)
            }
            3 -> {
                // Kind 3 places the argument in a fresh Bundle under the key "args" before
                // attaching it to the new creation fragment. The view model's creationOpenedEvent
                // is emitted only after the transaction calls, and Unit is returned.
                val args = arg as DradaNorCreationArgs
                val fragment = DradaNorCreationFragment()
                val bundle = Bundle()
                bundle.putParcelable("args", args)
                fragment.arguments = bundle
                val host = target as StrategiesHostFragment
                // Put the creation screen into the host's container and commit the transaction
                val transaction = androidx.fragment.app.a_2(host.childFragmentManager)
                transaction.e(R.id.fragmentContainerView, fragment, null)
                transaction.h()
                host.viewModel.creationOpenedEvent.emit()
                return Unit
            }
            // Kind 5 passes the IOException and the cache on to DiskLruCache.a and returns its
            // result.
            5 -> return DiskLruCache.a(target as DiskLruCache, arg as IOException)
            16 -> {
                // Kind 16 builds the confirmation view model by hand. It takes one instance from
                // each of the factory's providers: schedulers, repository, mapper, formatter and
                // analytics. The confirmation args are read from the fragment args. The
                // constructor arguments must stay in this order.
                val fragmentArgs = arg as RealEstateDepositConfirmationFragmentArgs
                val factory = (target as RealEstateDepositConfirmationFragment).viewModelFactory
                    as RealEstateDepositConfirmationViewModelFactory
                val confirmationArgs = fragmentArgs.args
                val providers = factory.providers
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
                // Kind 17 logs the throwable through Timber first, so the failure is recorded
                // before the action runs.
                val error = arg as Throwable
                timber.log.Timber.e(error, "RealEstateDepositConfirmationViewModel failed")
                (target as RealEstateDepositConfirmationAction).invoke()
                return Unit
            }
            22 -> {
                // Kind 22 submits a LEI code. The loading dialog is shown before validation, with
                // its text passed in the Bundle under KEY_LOADING_TEXT. Both the success and the
                // error callbacks are built holding that dialog, so each outcome path has it.
                val code = arg as String
                val fragment = target as EnterLeiCodeFragment
                val loadingText = fragment.getString(2132018085)
                val loadingDialog = NoticeDialogFragment()
                val bundle = Bundle()
                bundle.putString("KEY_LOADING_TEXT", loadingText)
                loadingDialog.arguments = bundle
                DialogHelpers.showDialog(loadingDialog, fragment.requireActivity().supportFragmentManager)
                val viewModel = fragment.viewModel
                val onSuccess = DashboardDeferredAction(1, loadingDialog, fragment)
                val onError = ActionCallback(loadingDialog, 2)
                val uiState = viewModel.uiState
                // The pattern comes from the current UI state's validation, and Regex.matches
                // needs the whole code to match. With the pattern \d+, for example, "12a" is
                // rejected even though "12" matches part of it.
                val pattern = uiState.value.input.validation.regex
                // Reject codes that do not match the expected format without calling the server
                if (!Regex(pattern).matches(code)) {
                    // On a mismatch, only the input's error field changes, and a new
                    // EnterLeiCodeUiState is pushed with it. onError is then invoked, so the
                    // dialog shown above reaches the error path although no request was made.
                    val invalidInput = uiState.value.input.copy(
                        error = (viewModel.stringProvider as StringProvider).getString(2132018080),
                    )
                    uiState.j(null, EnterLeiCodeUiState(invalidInput))
                    onError.invoke()
                } else {
                    // For a valid code, the request is wrapped with the repository's session,
                    // which comes from requireSession on the session manager. The result is then
                    // combined with a SuitabilityGroupCallback over the same repository.
                    val request = LeiCodeRequest(code)
                    val repository = viewModel.repository
                    val session = (repository.sessionManager as SessionManager).requireSession()
                    val submit = df.b_2(8, session, FunctionAdapter(RequestLambda(9, repository, request), 3))
                    val submitWithFallback: io.reactivex.rxjava3.core.Completable =
                        df.b_2(5, submit, FunctionAdapter(SuitabilityGroupCallback(repository, 20), 4))
                    val schedulers = viewModel.schedulers as AppSchedulers
                    // Give up after 15 seconds; deliver the result on the main thread
                    val timed = submitWithFallback.i(15L, TimeUnit.SECONDS, schedulers.io()).h(schedulers.io())
                    val observed: io.reactivex.rxjava3.core.Completable = df.b_2(3, timed, schedulers.mainThread())
                    // The error side goes through a CallbackDispatcher of kind 23 wrapping
                    // onError. The success side goes through an ActionAdapter holding the view
                    // model and onSuccess.
                    val disposable = observed
                        .c(ConsumerAdapter(CallbackDispatcher(onError, 23), 19))
                        .a(ActionAdapter(27, viewModel, onSuccess))
                        .e()
                    // The subscription's disposable is handed to the view model rather than kept
                    // by the fragment.
                    viewModel.addDisposable(disposable)
                }
                return Unit
            }
            26 -> {
                // Kind 26 follows the same pattern as kind 16. The only difference is the
                // formatter, which comes from TransactionFormatterFactory.provide on the factory's
                // module instead of a provider's get. The withdraw transaction from the fragment
                // args is passed last.
                val fragmentArgs = arg as WithdrawConfirmationFragmentArgs
                val factory = (target as WithdrawConfirmationFragment).viewModelFactory
                    as WithdrawConfirmationViewModelFactory
                val withdrawTransaction = fragmentArgs.withdrawTransaction
                val providers = factory.providers
                val schedulerProvider = (providers.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider
                val repository = (providers.repository as javax.inject.Provider<*>).get() as WithdrawRepository
                val formatter = TransactionFormatterFactory.provide(
                    (providers.formatterFactory as TransactionFormatterFactory).module
                )
                val analytics = (providers.analytics as javax.inject.Provider<*>).get() as AnalyticsHolder
                return WithdrawConfirmationViewModel(schedulerProvider, repository, formatter, analytics, withdrawTransaction)
            }
            27 -> {
                // Kind 27 takes only the accountId from the fragment args. Each view model built
                // here gets its own new RetryDelay.
                val fragmentArgs = arg as AccountStatementFragmentArgs
                val factory = (target as AccountStatementFragment).viewModelFactory
                    as AccountStatementViewModelFactory
                val accountId = fragmentArgs.args.accountId
                val providers = factory.providers
                val schedulerProvider = (providers.schedulerProvider as javax.inject.Provider<*>).get() as SchedulerProvider
                val accountDataSource = (providers.accountDataSource as javax.inject.Provider<*>).get() as AccountDataSource
                val periodFormatter =
                    (providers.periodFormatter as StatementPeriodFormatterProvider).get() as StatementPeriodFormatter
                val currencyFormatter =
                    (providers.currencyFormatter as FormatProviderFactory).get() as CurrencyFormatProvider
                return AccountStatementViewModel(
                    schedulerProvider,
                    accountDataSource,
                    periodFormatter,
                    currencyFormatter,
                    RetryDelay(),
                    accountId,
                )
            }
            6 -> {
                // Kind 6 reads the current PIN code from the fragment's own arguments. That way
                // SecurityToConfirmPinAction carries both the new PIN and the current one to the
                // next destination. Navigation goes through navigateSafely on the fragment's nav
                // controller.
                val pin = arg as String
                val fragment = target as NewPinFragment
                fragment.submitPin()
                val navController = NavigationUtils.findNavController(fragment)
                val currentPinCode = com.pritatec.account.ui.security.pin.enter.NewPinFragmentArgs.fromBundle(fragment.requireArguments()).currentPinCode
                val action = SecurityToConfirmPinAction(pin, currentPinCode)
                NavigationActions.navigateSafely(navController, action)
                return Unit
            }
            18 -> {
                // Kind 18 fills the lazy list in a fixed order: the details item, then enterSpec,
                // then each holding. With three holdings, exitSpec is added after indices 0 and 1
                // only. With no holdings, lastIndex is -1 and the loop does not run.
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val state = target as EtfOrdersHistoricalDetailsUiState
                G.i.j(scope, e0.p_2(true, -1175497684, OrderDetailsContent(state).detailsItem))
                G.i.j(scope, OrdersHistoricalDetailsAnimations.enterSpec)
                state.holdings.forEachIndexed { index, holding ->
                    G.i.j(scope, e0.p_2(true, -414552658, HoldingItemContent(holding)))
                    // Separator between holdings, not after the last one
                    if (index != state.holdings.lastIndex) {
                        G.i.j(scope, OrdersHistoricalDetailsAnimations.exitSpec)
                    }
                }
                return Unit
            }
            28 -> {
                // Kind 28 calls CaseUpdatesItemContent first. Then, for each year in state order,
                // it adds one item for the year followed by one item per update in that year. Two
                // years holding 2 and 1 updates give five item calls after the first one.
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val state = target as CaseUpdatesUiState
                // The status item, then the description item only when a description exists, so
                // the list stays the same shape otherwise.
                scope.CaseUpdatesItemContent(state)
                for (year in state.years) {
                    G.i.j(scope, e0.p_2(true, -1053736664, ItemContentLambda(year, 5)))
                    for (update in year.items) {
                        G.i.j(scope, e0.p_2(true, -959739281, ItemContentLambda(update, 6)))
                    }
                }
                return Unit
            }
            else -> {
                // Any kind not listed above lands here. The code is first copied to the clipboard
                // using the activity's content view. Then the promo code state of the
                // PersonalInfoFragment's view model is updated. The promo fragment's listener must
                // be that fragment, or the cast throws.
                val code = arg as String
                val promoFragment = target as PromoCodeFragment
                val content = promoFragment.requireActivity().window.findViewById<View>(android.R.id.content) as ViewGroup
                copyToClipboard(content, code)
                val personalInfoFragment = promoFragment.listener as PersonalInfoFragment
                val promoCodeState = personalInfoFragment.viewModel.promoCode
                // The code is set, the error is set to an empty string, and the applied flag is
                // set to true, in that order. After that, the promo fragment's E is called with
                // three false flags.
                promoCodeState.promoCode.s(code)
                promoCodeState.promoCodeError.s("")
                promoCodeState.promoCodeApplied.r(true)
                promoFragment.E(false, false, false)
                return Unit
            }
        }
        return null
    }
}
