// Moved aside from ActionFunction.kt, unchanged, and not in the build: kinds 1 to 5 and the account overview
// branch (lender filters, Braze card storage, card payment, deposit method, back stack restore, overview). Their
// callers (app/ui/CallbackDispatcher kind 3 and the others) are outside the build; ParameterizedLambda, bo.app
// internals, deposit.ui destinations, navhost.BackStackController and Action4Consumer exist nowhere.

package app.account.distribution

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import app.chart6.ChartMode
import app.databinding.fields.NonNullObservableField
import app.deposit.ui2.DispatchFunction
import app.dispatch3.ParameterizedLambda
import com.pritatec.money.network.model.DepositCardPaymentResponseDO
import app.invest.lendercompanies.LenderFilterContext
import app.loans.model.LoansSummaryDO
import app.overview.ScreenStateLambda
import app.overview.ui.Action4Consumer
import app.overview2.OverviewViewModel
import app.scheduler.AppSchedulers
import app.security.pin.ReactiveFunctionAdapter
import app.ui.common.ComposeHelpers
import bo.app.l2_2
import bo.app.v6_2
import bo.app.z6_2
import com.braze.enums.CardKey
import com.braze.storage.ICardStorageProvider
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.money.network.model.BillingAddress
import com.pritatec.money.network.model.CardDepositFeesDO
import com.pritatec.money.network.model.CardDepositTransactionDO
import com.pritatec.money.network.model.DepositCardPaymentRequest
import com.pritatec.money.network.model.DepositMethod
import com.pritatec.money.network.model.DepositMethodType
import com.pritatec.money.network.model.PayWith
import com.pritatec.money.ui.deposit.card.DepositCardArgs
import com.pritatec.money.ui.deposit.card.DepositCardListenerAdapter
import com.pritatec.money.ui.deposit.card.DepositCardViewModel
import com.pritatec.money.ui.deposit.manual.DepositManualArgs
import com.pritatec.money.ui.deposit.plaid.PlaidLandingArgs
import com.pritatec.product.config.network.model.ProductConfigDO
import com.pritatec.verification.flow.network.model.VerificationStepDO
import concurrent.tasks.Preconditions
import data.remote.FunctionAdapter
import deposit.ui.CardDestination
import deposit.ui.ManualDestination
import deposit.ui.PlaidDestination
import navhost.BackStackController
import ef.H_2 as DoOnNextObservable
import io.reactivex.rxjava3.core.Observable
import session.calls.SessionApiMapper
import hf.f_2 as MapObservable
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * A single callable whose five constructor slots mean different things per classId, so a caller
 * must fill them in the order its kind reads them. A slot of the wrong type fails with
 * ClassCastException at the cast. The slot names fit only some kinds; kind 3, for example, reads
 * date as the card fees and portfolio as the card session string.
 */
private class ActionFunctionOutlines(
    val receiver: Any?,
    val date: Any?,
    val portfolio: Any?,
    val returnDisplay: Any?,
    val distribution: Any?,
    val classId: Int
) {
    fun invoke(p1: Any?): Any? {
        // The kinds are 1 for the lender list, 2 for card storage, 3 for the card payment stream,
        // 4 for the deposit destination and 5 for back stack restore. Any other classId builds the
        // account overview stream. Kind 1 ignores p1; the other kinds read it as their input.
        return when (classId) {
            1 -> {
                var item = receiver as DradaNorCreationModel.LCs.Item?
                val filterContext = date as LenderFilterContext
                // An item passed in receiver takes precedence; when it is null, the filters config
                // comes from the filter context's current state.
                val filtersConfig = item?.filtersConfig ?: filterContext.currentState().filtersConfig
                val listBuilder = filterContext.listBuilder
                val lenderCompanies = filterContext.currentState().lenderCompanies
                val claimsAvailable = (returnDisplay as UserDO).claimsAvailable
                // The list is built from the context's current lender companies, the chosen
                // config, the primary filters in portfolio, the context's selection and the user's
                // claimsAvailable flag.
                val list = listBuilder.buildItems(
                    lenderCompanies,
                    filtersConfig,
                    portfolio as PrimaryFiltersDO,
                    filterContext.selection,
                    claimsAvailable
                )
                // The UI state receives the item as it was passed, still null if none was given,
                // together with the new list.
                ComposeHelpers.updateState(
                    filterContext.uiState.flow,
                    ParameterizedLambda(item, list, filterContext, 16)
                )
                // With no item passed, the selection is applied against the lender companies of
                // the strategy held in distribution, so distribution must then be a non-null
                // field.
                if (item == null) {
                    val strategyField = distribution as NonNullObservableField<DradaNorCreationModel>
                    item = strategyField.get().lenderCompanies as DradaNorCreationModel.LCs.Item
                }
                LenderFilterContext.applySelection(list, item)
                list
            }
            2 -> {
                val cardStorage = returnDisplay as z6_2
                val cards = distribution as JSONArray
                // p1 is handed through as the last argument, and the call's result is what invoke
                // returns.
                l2_2.a(
                    receiver as CardKey.Provider,
                    date as v6_2,
                    portfolio as ICardStorageProvider,
                    cardStorage,
                    cards,
                    p1
                )
            }
            3 -> {
                val transaction = p1 as CardDepositTransactionDO
                val viewModel = receiver as DepositCardViewModel
                val fees = date as CardDepositFeesDO
                val cardSession = portfolio as String
                val cvcSession = returnDisplay as String
                val billingAddress = distribution as BillingAddress
                // The request reuses the transaction's reference and the base and fee amounts that
                // the fees object quoted.
                val transactionReference = transaction.transactionReference
                val baseAmount = fees.baseAmount
                val feeAmount = fees.feeAmount
                // The card session comes from portfolio, the CVC session from returnDisplay, and
                // the billing address from distribution.
                val payWith = PayWith("NEW_CARD", cardSession, cvcSession, false, billingAddress)
                val request = DepositCardPaymentRequest(
                    transactionReference,
                    baseAmount,
                    feeAmount,
                    payWith
                )
                val repository = viewModel.repository
                val accessToken = (repository.session as SessionManager).accessTokenSingle
                // Each access token emitted is mapped to the card payment call, which carries the
                // client header and a bearer header built from the token. The call is wrapped in
                // the caller's network check.
                val payment = MapObservable(accessToken, FunctionAdapter({ token: Any? -> repository.remote.caller.withNetworkCheckCompletable(repository.remote.moneyApi.cardPayment(repository.remote.caller.clientHeader(), app.data.api.ApiRequestTransformer.bearer(token as String), request)) }, 27), 0)
                // The payment stream is wrapped once more with a SessionApiMapper over the same
                // repository.
                val recovered = MapObservable(payment, FunctionAdapter(SessionApiMapper(repository, 5), 28), 3)
                // Each payment response is paired with the transaction, so the subscriber gets
                // both.
                val listener = DepositCardListenerAdapter({ response: Any? -> transaction to (response as DepositCardPaymentResponseDO) }, 11)
                MapObservable(recovered, listener, 1)
            }
            4 -> {
                val type = p1 as DepositMethodType
                val amount = receiver as String
                val method = date as DepositMethod
                val onInvalidAmount = portfolio as Function0<*>
                // An empty amount is rejected except for manual bank transfer, which needs no
                // amount. For example, "" with PLAID calls onInvalidAmount, while "" with
                // MANUAL_BANK_TRANSFER goes on with 0.0.
                if (amount.length == 0 && method.id != DepositMethodType.MANUAL_BANK_TRANSFER) {
                    onInvalidAmount.invoke()
                } else {
                    // A manual transfer always uses 0.0. Other methods parse the text; "12,5"
                    // throws NumberFormatException, which calls onInvalidAmount and returns Unit
                    // from invoke itself.
                    val amountValue = try {
                        if (method.id == DepositMethodType.MANUAL_BANK_TRANSFER) {
                            0.0
                        } else {
                            amount.toDouble()
                        }
                    } catch (ignored: NumberFormatException) {
                        onInvalidAmount.invoke()
                        return Unit
                    }
                    val currencyAbbreviation = returnDisplay as String
                    // The destination follows the p1 type, not method.id; this when covers exactly
                    // these three entries.
                    val destination = when (type) {
                        DepositMethodType.MANUAL_BANK_TRANSFER ->
                            ManualDestination(DepositManualArgs(currencyAbbreviation))
                        DepositMethodType.PLAID ->
                            PlaidDestination(PlaidLandingArgs(Currency(amountValue, currencyAbbreviation)))
                        DepositMethodType.CREDIT_CARD ->
                            CardDestination(DepositCardArgs(Currency(amountValue, currencyAbbreviation)))
                    }
                    (distribution as Function1<Any?, *>).invoke(destination)
                }
                Unit
            }
            5 -> {
                val entry = p1 as NavBackStackEntry
                (receiver as Ref.BooleanRef).element = true
                val entries = date as ArrayList<NavBackStackEntry>
                val entryIndex = entries.indexOf(entry)
                // The restored entries run from the last navigated index up to and including this
                // entry, and the IntRef is moved past it. Example: with the IntRef at 0 and the
                // entry at index 2, entries 0 to 2 are restored and the IntRef becomes 3. The
                // sublist is a view of the ArrayList.
                val restoredEntries: List<NavBackStackEntry> = if (entryIndex != -1) {
                    val lastNavigatedIndex = portfolio as Ref.IntRef
                    val start = lastNavigatedIndex.element
                    val end = entryIndex + 1
                    val subList = entries.subList(start, end)
                    lastNavigatedIndex.element = end
                    subList
                } else {
                    // An entry not found in the list restores nothing, but it is still added
                    // below.
                    emptyList()
                }
                val destination = entry.destination
                (returnDisplay as BackStackController).addEntryToBackStack(
                    destination,
                    distribution as Bundle?,
                    entry,
                    restoredEntries
                )
                Unit
            }
            else -> {
                val account = p1 as AccountDO
                val viewModel = receiver as OverviewViewModel
                // The account and the overview are observed separately, and both are subscribed on
                // the io scheduler.
                val accountStream = ComposeHelpers.observeAccount(viewModel.accountRepository, account.id).toObservable()
                val appSchedulers = viewModel.schedulers as AppSchedulers
                val accountOnIo = accountStream.subscribeOn(appSchedulers.ioScheduler())
                val overviewOnIo = viewModel.overviewRepository.observeOverview().subscribeOn(appSchedulers.ioScheduler())
                val productConfig = returnDisplay as ProductConfigDO
                val verificationStep = distribution as VerificationStepDO
                val investments = date as List<*>
                val user = portfolio as UserDO
                val combiner = ScreenStateLambda(viewModel, account, investments, user, productConfig, verificationStep)
                // combineLatest emits nothing until both streams have emitted once. After that,
                // each emission from either stream rebuilds the screen state through
                // ScreenStateLambda.
                val combined = Observable.combineLatest(
                    accountOnIo,
                    overviewOnIo,
                    ReactiveFunctionAdapter(combiner, 14)
                )
                val errorConsumer = ReactiveFunctionAdapter(Action4Consumer(viewModel, 7), 15)
                // The combined stream is wrapped in DoOnNextObservable with the Action4Consumer
                // adapter, and that result is wrapped again with the DispatchFunction adapter. The
                // outer stage is what invoke returns.
                val withErrors = DoOnNextObservable(
                    combined,
                    errorConsumer,
                    Preconditions.ALWAYS_EQUAL,
                    Preconditions.POSITIVE_CHECKER
                )
                val dispatchConsumer = ReactiveFunctionAdapter(DispatchFunction(11, viewModel, account), 16)
                DoOnNextObservable(
                    withErrors,
                    dispatchConsumer,
                    Preconditions.ALWAYS_EQUAL,
                    Preconditions.POSITIVE_CHECKER
                )
            }
        }
    }
}
