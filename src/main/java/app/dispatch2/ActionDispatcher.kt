/*
 * Runs one of many unrelated actions chosen by an integer case, using two values captured at
 * construction and the single argument passed to each call. Most cases turn a session token into
 * an authenticated API request, and build the header and bearer value the same way each time. The
 * other cases fill lazy Compose lists, update observable form and view-model fields, open a
 * biometric prompt or a popup, or map a profit distribution to display rows. Case 10 creates a
 * case 9 dispatcher, so that pair shares its view model and date range. Each caseId must be built
 * with captures of the types its branch casts to.
 */
package app.dispatch2

import androidx.compose.foundation.lazy.LazyListScope
import app.account.api.ErrorMapper
import app.account.api.HistoryRequest
import app.apirequest.ApiContext
import app.auth.data.AuthDataSource
import app.auth2.DispatchFunction
import app.auth2.SessionTokenFunction
import app.bonds.api.BondsRemoteDataSource
import app.data.api.ApiRequestTransformer
import app.databinding.fields.NonNullObservableField
import app.di.StrategyEditFunction
import app.dialog.model.DialogModel
import app.dispatch.ListItemAdapter
import app.dispatch.concatFour
import app.dispatch3.AppDependencies
import app.dispatch3.FunctionAdapter
import app.dispatch3.SingleInputMapper
import app.pritatec.support.CurrencyFormatter
import app.invest.lendercompanies.LenderFilterContext
import app.pin.login.BiometryLoginViewModel
import app.popup.PopupButton
import app.popup.PopupHelper
import app.push.NotificationsRepository
import retry.RetryDelay
import app.returns.details.DetailsViewModelCallback
import app.returns.details.InterestItem
import app.returns.details.LoansReturnsInterestViewModel
import app.returns.details.TextFieldAmountItem
import app.scheduler.AppSchedulers
import app.authflow.AuthDependencies
import app.fendavo.MelviToTransactionsUiState
import app.fendavo.Transaction
import app.fendavo.TransactionClicks
import app.fendavo.TransactionItemRenderer
import app.strategy.DradaNorRepository
import app.strategy.api.StrategyRemoteDataSource
import app.twofactor2.TwoFactorRepository as TwoFactorRepositoryV2
import app.ui.ComposeOrAutofillLambda
import app.ui.NullResultFunction
import app.ui.ScreenLambda
import app.ui.TextClipboard
import app.ui.common.NumberUtils
import app.ui.common.retryWithDelayFromObservable
import app.ui.compose.ChipStyles
import app.ui.compose.DiversificationItemContent
import app.ui.compose.PortfolioContentSummary
import app.ui.model.TextFieldPercentModelImpl
import app.ui.screen.ActionHolder
import app.ui.screen.ComposeViewAction
import app.ui.screen.OfferClicks
import app.ui.screen.OfferListContent
import app.ui.screen.OfferScreenContentLambda
import biometry.BiometryCheckController
import bonds.invest.model.ProfitComparator
import diversification2.DiversificationViewModel
import pendingpayments.CallbackAdapter
import dallerex.ChangeListener
import app.forms.FieldGroupHolder
import suitability.survey2.SurveyRepositoryImpl
import theme.ResourceStringProvider
import ui.info.InfoModel
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.network.model.BondsDepositRequest
import com.pritatec.cash.network.model.MelviToDepositRequest
import com.pritatec.cash.network.model.MelviToWithdrawRequest
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.core.utils.ext.BiometricPromptLauncher
import com.pritatec.data.account.model.distribution.type.ProfitTypeDistributionDO
import com.pritatec.data.account.model.distribution.type.getMaxAmount
import com.pritatec.data.account.model.distribution.type.getTotalAmount
import com.pritatec.data.account.model.distribution.type.info
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.common.model.DateRange
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.data.model.progressDrawable
import com.pritatec.data.session.SessionRepository
import com.pritatec.data.user.model.AuthenticationAction
import com.pritatec.data.user.model.AuthenticationMethod
import com.pritatec.data.user.model.getApiName
import com.pritatec.estate.network.model.RealEstateDepositRequest
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO
import com.pritatec.raf.ui.ReferFriendFragment
import com.pritatec.signup.ui.view.CreatePasswordView
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import java.security.Signature
import Te.*
import androidx.databinding.d
import androidx.databinding.r

/**
 * Shared function object; [caseId] selects which of the bundled behaviours [invoke] runs.
 */
class ActionDispatcher(
    val caseId: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : (Any?) -> Any? {
    /**
     * Each branch casts input, firstCapture and secondCapture to the types it needs, so a
     * mismatched capture fails with ClassCastException when invoked, not when constructed. Any
     * caseId outside 0..28, negative ones included, reaches the final else branch. Branches that
     * only cause side effects return Unit; the request branches return whatever the transformer
     * call produces.
     */
    override fun invoke(input: Any?): Any? = when (caseId) {
        // The captured manager, the captured string and the incoming message go to a static call
        // in that order.
        0 -> BrazeInAppMessageManager.U(firstCapture as BrazeInAppMessageManager, secondCapture as String, input as IInAppMessage)
        // The input is the session token, the first capture picks the endpoint version and the
        // second capture supplies the API client.
        1 -> {
            val token = input as String
            val identifier = firstCapture as BondIdentifier
            val appDeps = secondCapture as AppDependencies
            // The when covers only V1 and V2, so a new BondIdentifier subtype needs its own branch
            // here.
            when (identifier) {
                is BondIdentifier.V1 -> {
                    // Both branches build the client header and the bearer value from the token
                    // the same way and differ only in the endpoint, the identifier field and the
                    // mapper passed on.
                    val dataSource: BondsRemoteDataSource = appDeps.apiClient
                    val transformer = dataSource.requestTransformer
                    val header = transformer.clientHeader()
                    val bearer = ApiRequestTransformer.bearer(token)
                    // V1 looks the bond up by its isin, while V2 below uses bondId.
                    val bond = transformer.networkCheck(dataSource.apiClient.getBondDetailsV1(header, bearer, identifier.isin))
                    // The two branches pass SingleInputMapper indices 0 and 1, so each response
                    // version gets its own mapping.
                    hf.f_2(bond, FunctionAdapter(SingleInputMapper(0), 12), 1)
                }

                is BondIdentifier.V2 -> {
                    val dataSource: BondsRemoteDataSource = appDeps.apiClient
                    val transformer = dataSource.requestTransformer
                    val header = transformer.clientHeader()
                    val bearer = ApiRequestTransformer.bearer(token)
                    val bond = transformer.networkCheck(dataSource.apiClient.getBondDetailsV2(header, bearer, identifier.bondId))
                    hf.f_2(bond, FunctionAdapter(SingleInputMapper(1), 13), 1)
                }
            }
        }

        2 -> {
            val token = input as String
            val request = firstCapture as BondsDepositRequest
            val appDeps = secondCapture as AppDependencies
            // Only the endpoint differs between the two request versions, and the same request
            // object is sent as the body.
            when (request) {
                is BondsDepositRequest.V1 -> {
                    val dataSource: BondsRemoteDataSource = appDeps.apiClient
                    val transformer = dataSource.requestTransformer
                    // The result comes from networkCheckCompletable, so no response body is mapped
                    // here, unlike the networkCheck branches such as case 12.
                    transformer.networkCheckCompletable(
                        dataSource.apiClient.createNoteSeriesOrder(transformer.clientHeader(), ApiRequestTransformer.bearer(token), request)
                    )
                }

                is BondsDepositRequest.V2 -> {
                    val dataSource: BondsRemoteDataSource = appDeps.apiClient
                    val transformer = dataSource.requestTransformer
                    transformer.networkCheckCompletable(
                        dataSource.apiClient.createBondOrder(transformer.clientHeader(), ApiRequestTransformer.bearer(token), request)
                    )
                }

            }
        }

        // Fills a lazy list from the captured items, with the row content lambda taken from
        // secondCapture.
        3 -> {
            val scope = input as androidx.compose.foundation.lazy.LazyListScope
            val items = firstCapture as List<*>
            val keyFactory = SingleInputMapper(3)
            val count = items.size
            // The key adapter, the content-type adapter and the content lambda all read the same
            // captured list, so count, keys and content refer to the same entries.
            val key = ListItemAdapter(4, keyFactory, items)
            val contentType = ListItemAdapter(5, NullResultFunction.INSTANCE, items)
            val content = e0.p_2(true, -632812321, ScreenLambda(0, items, secondCapture as Function1<*, *>))
            scope.b.c(count, G.g_2(key, contentType, content))
            Unit
        }

        // Builds the portfolio screen as a fixed sequence: a summary with its view-all callback,
        // portfolio chips, five diversification entries, then diversification and investment
        // chips.
        4 -> {
            val scope = input as LazyListScope
            val onViewAllClicked = secondCapture as Function0<*>
            val portfolio = firstCapture as PortfolioContentSummary
            G.i.j(scope, e0.p_2(true, 1276153072, ComposeOrAutofillLambda(1, portfolio, onViewAllClicked)))
            G.i.j(scope, ChipStyles.portfolioChips)
            // DiversificationItemContent receives indices 0 to 4 in turn, so the five entries
            // appear in that order.
            G.i.j(scope, e0.p_2(true, 542960312, DiversificationItemContent(portfolio, 0)))
            G.i.j(scope, e0.p_2(true, 786497175, DiversificationItemContent(portfolio, 1)))
            G.i.j(scope, e0.p_2(true, 1030034038, DiversificationItemContent(portfolio, 2)))
            G.i.j(scope, e0.p_2(true, 1273570901, DiversificationItemContent(portfolio, 3)))
            G.i.j(scope, e0.p_2(true, 1517107764, DiversificationItemContent(portfolio, 4)))
            G.i.j(scope, ChipStyles.diversificationChips)
            G.i.j(scope, ChipStyles.investmentsChips)
            Unit
        }

        // Cases 5 and 6 pass the same captured string to the user object, with either a nullable
        // Int or a string array as the value.
        5 -> InAppMessageUserJavascriptInterface.u(secondCapture as String, firstCapture as Int?, input as BrazeUser)
        6 -> InAppMessageUserJavascriptInterface.t(secondCapture as String, firstCapture as Array<String>, input as BrazeUser)
        // Builds the offer list: an optional warning first, then one entry per offer, then the
        // footer.
        7 -> {
            val scope = input as LazyListScope
            val content = firstCapture as OfferListContent
            val onClick = secondCapture as OfferClicks
            // The warning entry is added only when showLeiCodeWarning is true. With an empty
            // offers list the screen holds just the optional warning and the footer.
            if (content.showLeiCodeWarning) {
                G.i.j(scope, e0.p_2(true, 2006935889, OfferScreenContentLambda(onClick, 0)))
            }
            for (offer in content.offers) {
                G.i.j(scope, e0.p_2(true, 463562107, ComposeOrAutofillLambda(2, offer, onClick)))
            }
            // The footer is added after the loop, so it follows every offer.
            G.i.j(scope, ActionHolder.footer)
            Unit
        }

        // Runs on each text change of the password field and refreshes the rule checkbox and the
        // error visibility from the view.
        8 -> {
            input as String
            val holder = firstCapture as FieldGroupHolder
            holder.textField.s("")
            val view = secondCapture as CreatePasswordView
            // The checkbox mirrors checkRules() and the error is shown when it is false, so the
            // two stay opposite for the same rule result.
            holder.checkbox.r(view.checkRules())
            view.setErrorVisible(!view.checkRules())
            Unit
        }

        // Turns a profit distribution into display rows: an expandable item for total received
        // interest, plain amount rows for the other types, and a final total row.
        9 -> (input as ProfitTypeDistributionDO).let { distribution ->
            val viewModel = firstCapture as LoansReturnsInterestViewModel
            val mapper = viewModel.mapper
            val isInterestExpanded = viewModel.state.stateContent.expanded
            secondCapture as DateRange
            // Rows are sorted with ProfitComparator(6) before mapping, which fixes their display
            // order.
            val items = distribution.profitDistribution.sortedWith(ProfitComparator(6)).map { item ->
                if (item.id == "profitType_totalReceivedInterest") {
                    val totalAmount = item.distribution.getTotalAmount()
                    val maxAmount = item.distribution.getMaxAmount()
                    // The item opens expanded only when the view-model state is expanded and the
                    // breakdown has at least one child, so an empty breakdown never shows as open.
                    InterestItem(
                        item.name,
                        mapper.formatter.formatCurrencyAmount(item.amount),
                        isInterestExpanded && item.distribution.isNotEmpty(),
                        item.distribution.map { child ->
                            val percentMapper = mapper.percentMapper
                            val amount = child.amount.amount
                            // Share of the total: a child of 50 in a total of 200 gives 50 / 200 *
                            // 100 = 25.0. A zero total gives 0.0, so there is no division by zero.
                            val percent = if (NumberUtils.isZero(totalAmount)) 0.0 else amount / totalAmount * 100
                            val childAmount = child.amount.amount
                            // The bar value is scaled to the largest child, not to the total. With
                            // a maximum of 80, a child of 50 gives (100 * 50 / 80).toInt() = 62.
                            // The largest child matches maxAmount and gets exactly 100.
                            TextFieldPercentModelImpl(
                                child.name,
                                concatFour(percentMapper.formatter.formatCurrencyAmount(child.amount), " (", CurrencyFormatter.formatPercent(percent), ")"),
                                percent,
                                if (childAmount == maxAmount) 100 else (100 * childAmount / maxAmount).toInt(),
                                InvestmentsDetailsType.LENDING_COMPANIES.progressDrawable()
                            )
                        },
                        false,
                        item.info(mapper.strings),
                        false
                    )
                } else {
                    // Non-interest rows show only the formatted amount and the info text and never
                    // have child entries.
                    TextFieldAmountItem(
                        item.name,
                        mapper.formatter.formatCurrencyAmount(item.amount),
                        false,
                        item.info(mapper.strings),
                        8
                    )
                }
            }
            // The total row is appended after the sorted rows, so it is always last whatever the
            // comparator does, and its amount comes from distribution.totalProfit.
            items + listOf(
                TextFieldAmountItem(
                    (mapper.strings as ResourceStringProvider).getString(2132018329),
                    mapper.formatter.formatCurrencyAmount(distribution.totalProfit),
                    true,
                    null,
                    24
                )
            )
        }

        // Loads the profit distribution for the account and date range, then shows it through the
        // view model's callbacks and state.
        10 -> {
            val dateRange = input as DateRange
            val viewModel = firstCapture as LoansReturnsInterestViewModel
            val accountId = viewModel.args.account.id
            val dateFormatter = viewModel.dateFormatter
            val dateFrom = dateFormatter.formatForApi(dateRange.from)
            // An open-ended range with a null `to` sends no end date. Only `from` is always
            // formatted.
            val dateTo = dateRange.to?.let {
                dateFormatter.formatForApi(it)
            }
            val api = viewModel.accountRepository
            val token = (api.session as SessionRepository).token()
            // The session token is the starting point. The history request uses the account id and
            // the formatted dates, and the error mapper is applied to its result.
            val history = hf.f_2(token, FunctionAdapter(HistoryRequest(api, accountId, dateFrom, dateTo, 1), 27), 0)
            val withFallback = hf.f_2(history, FunctionAdapter(ErrorMapper(api, 5), 28), 3)
            // DetailsViewModelCallback indices 1, 2 and 3 are attached around the scheduling step,
            // 1 before it and 2 and 3 after. Their order decides when the view model sees each
            // stage.
            val withLoading = hf.d_2(withFallback, CallbackAdapter(DetailsViewModelCallback(viewModel, 1), 26), 1)
            val source = hf.c_2(1, withLoading, CallbackAdapter(viewModel, 27))
            val schedulers = viewModel.schedulers as AppSchedulers
            // The io scheduler is applied before the main-thread scheduler, and the callbacks
            // attached after this line come after both.
            val scheduled = source.i(schedulers.ioScheduler()).f(schedulers.mainThreadScheduler())
            val onSuccess = hf.d_2(scheduled, CallbackAdapter(DetailsViewModelCallback(viewModel, 2), 28), 2)
            val onError = hf.d_2(onSuccess, CallbackAdapter(DetailsViewModelCallback(viewModel, 3), 29), 0)
            // The loaded distribution is mapped by a new dispatcher with case 9 that captures this
            // view model and range, so the rows use the same mapper and expanded state.
            val mapped = hf.f_2(onError, CallbackAdapter(ActionDispatcher(caseId = 9, firstCapture = viewModel, secondCapture = dateRange), 25), 1)
            secondCapture as RetryDelay
            // Retry is driven by viewModel.state, and the chain built above is what gets retried.
            mapped.retryWithDelayFromObservable(viewModel.state)
        }

        // Sends a real estate deposit with the captured request as body and the input token as
        // bearer.
        11 -> (firstCapture as ApiContext).let { dependencies ->
            val token = input as String
            val repository = dependencies.repository
            val request = secondCapture as RealEstateDepositRequest
            val transformer = repository.requestTransformer
            transformer.networkCheckCompletable(
                repository.apiClient.createRealEstateDeposit(transformer.clientHeader(), ApiRequestTransformer.bearer(token), request)
            )
        }

        // Cases 12 and 13 share the strategy data source and differ only in the endpoint and the
        // body type, Creation here and Diversification below. Both use networkCheck rather than
        // the completable variant.
        12 -> (firstCapture as DradaNorRepository).let { repository ->
            val token = input as String
            val dataSource = repository.remoteDataSource as StrategyRemoteDataSource
            val params = secondCapture as DradaNorBody.Creation
            val transformer = dataSource.requestTransformer
            transformer.networkCheck(
                dataSource.apiClient.createDiversification(transformer.clientHeader(), ApiRequestTransformer.bearer(token), params)
            )
        }

        13 -> (firstCapture as DradaNorRepository).let { repository ->
            val token = input as String
            val dataSource = repository.remoteDataSource as StrategyRemoteDataSource
            val params = secondCapture as DradaNorBody.Diversification
            val transformer = dataSource.requestTransformer
            transformer.networkCheck(
                dataSource.apiClient.updateDiversification(transformer.clientHeader(), ApiRequestTransformer.bearer(token), params)
            )
        }

        // Requests a two-factor token. The body is a map whose only key, "action", holds the API
        // name of the captured action.
        14 -> (firstCapture as TwoFactorRepositoryV2).let { repository ->
            val token = input as String
            val dataSource = repository.dataSource
            val action = secondCapture as AuthenticationAction
            val transformer = dataSource.requestTransformer
            val header = transformer.clientHeader()
            val bearer = ApiRequestTransformer.bearer(token)
            transformer.networkCheckCompletable(
                dataSource.apiClient.requestToken(header, bearer, hashMapOf("action" to action.getApiName()))
            )
        }

        // The body always enables two-factor with the SMS method; only the phone number comes from
        // the capture.
        15 -> (firstCapture as TwoFactorRepositoryV2).let { repository ->
            val token = input as String
            val dataSource = repository.dataSource
            val phoneNumber = secondCapture as String
            val transformer = dataSource.requestTransformer
            val header = transformer.clientHeader()
            val bearer = ApiRequestTransformer.bearer(token)
            transformer.networkCheck(
                dataSource.apiClient.change2FAConfiguration(
                    header,
                    bearer,
                    hashMapOf(
                        "enable" to true,
                        "method" to AuthenticationMethod.SMS.getApiName(),
                        "phoneNumber" to phoneNumber
                    )
                )
            )
        }

        // Handles search input paired with a rate. The query is stored, and apply is enabled only
        // when the rate is below 100 and diversification is on.
        16 -> (input as Pair<String, Double>).let { (query, rate) ->
            val viewModel = firstCapture as DiversificationViewModel
            viewModel.state.searchQuery.s(query)
            // A rate of 99.5 with diversification on enables apply. A rate of exactly 100, or
            // diversification off, disables it.
            viewModel.state.isApplyEnabled.r(
                rate < 100 && (secondCapture as NonNullObservableField<DradaNorCreationModel>).get().diversificationIsOn
            )
            Unit
        }

        // Returns a copy of the model whose diversification records whether the rates differ from
        // the pending request's rates.
        17 -> (input as DradaNorCreationModel).let { model ->
            val viewModel = firstCapture as DiversificationViewModel
            val rates = viewModel.pendingRequest.get()?.rates
            val currentDiversification = model.diversification
            @Suppress("UNCHECKED_CAST")
            val newRates = secondCapture as ArrayList<DiversificationRatesDO.Item>?
            val mapped = newRates?.map { item ->
                item.id to item.rate
            }?.associate { it } ?: emptyMap()

            // When nothing changed, rateChanged is false and rates is emptied rather than kept.
            // When something changed, rates holds the new id-to-rate map.
            model.copy(
                diversification = currentDiversification.copy(
                    rateChanged = rates != newRates,
                    rates = if (rates != newRates) mapped else emptyMap()
                )
            )
        }

        // Marks the prompt as in progress and then launches the biometric prompt with the given
        // signature.
        18 -> {
            val signature = input as Signature
            val controller = firstCapture as BiometryCheckController
            (controller.promptState.inProgress as androidx.databinding.ObservableBoolean).r(true)
            // An unset title falls back to a string resource read through the controller's string
            // provider.
            val title = (controller.promptState.title as androidx.databinding.ObservableField<*>).d as String?
                ?: (controller.strings as ResourceStringProvider).getString(2132017234)
            val listener = secondCapture as ChangeListener<*>
            val activity = listener.activity as androidx.fragment.app.N_2
            // The prompt receives the title, the listener's activity and the signature.
            gf.g_2(BiometricPromptLauncher(title, activity, signature), 3)
        }

        // Cases 19 and 20 send a deposit or a withdraw request through the same data source, each
        // with the captured request as body.
        19 -> (firstCapture as AuthDependencies).let { dependencies ->
            val token = input as String
            val dataSource = dependencies.dataSource
            val request = secondCapture as MelviToDepositRequest
            val transformer = dataSource.requestTransformer
            transformer.networkCheckCompletable(
                dataSource.apiClient.createMelviToDeposit(transformer.clientHeader(), ApiRequestTransformer.bearer(token), request)
            )
        }

        20 -> (firstCapture as AuthDependencies).let { dependencies ->
            val token = input as String
            val dataSource = dependencies.dataSource
            val request = secondCapture as MelviToWithdrawRequest
            val transformer = dataSource.requestTransformer
            transformer.networkCheckCompletable(
                dataSource.apiClient.createMelviToWithdraw(transformer.clientHeader(), ApiRequestTransformer.bearer(token), request)
            )
        }

        // Shows a popup from the model's title and message with two buttons whose labels are read
        // from the fragment's context.
        21 -> (input as InfoModel).let { model ->
            val fragment: Fragment = firstCapture as MelviToDashboardFragment
            val context = fragment.requireContext()
            val title = model.title
            val confirmText = fragment.requireContext().getString(2132018840)
            // The confirm button's action wraps the captured ComposeView. The abort button uses
            // StrategyEditFunction(22).
            val confirmButton = PopupButton(confirmText, ComposeViewAction(secondCapture as ComposeView, 3))
            val abortText = fragment.requireContext().getString(2132018944)
            val abortButton = PopupButton(abortText, StrategyEditFunction(22))
            PopupHelper.showPopup(context, title, model.message, confirmButton, abortButton, null, 96)
            Unit
        }

        // Verifies the signed challenge and fetches a token, then passes the result through two
        // session callbacks, DispatchFunction 15 and then 16.
        22 -> (firstCapture as BiometryLoginViewModel).let { viewModel ->
            val challenge = input as ChallengeDO
            val session = viewModel.session as SessionRepository
            val signature = secondCapture as Signature
            val authDataSource = session.authDataSource as AuthDataSource
            // Verification is created before the token fetch, and both are combined below before
            // any session callback runs.
            val verification = authDataSource.verifyChallenge(challenge, signature)
            val token = authDataSource.fetchToken("")
            val chained = hf.c_2(0, token, verification)
            val mapped = hf.f_2(chained, SessionTokenFunction(DispatchFunction(session, 15), 18), 3)
            val stored = hf.d_2(mapped, SessionTokenFunction(DispatchFunction(session, 16), 19), 2)
            df.d_2(stored, 5)
        }

        // Error handler for the biometric login flow: only an expired challenge is recovered, and
        // every other error is rethrown.
        23 -> {
            val e = input as Throwable
            val application = e as? ResponseException.Application
            val error = application?.error
            // The challenge is cleared only for an application-level ResponseException whose error
            // reports an expired challenge. Network or other exception types skip this check.
            if (error != null && error.challengeExpired()) {
                (firstCapture as BiometryLoginViewModel).authChallenge.challenge.set(null)
                secondCapture as io.reactivex.rxjava3.core.Observable<*>
            } else {
                // Any other throwable, including an application error without an expired
                // challenge, is rethrown unchanged.
                throw e
            }
        }

        // Prepares the lender filter data for a new company list and then applies stored filters
        // if there are any.
        24 -> (firstCapture as LenderFilterContext).let { context ->
            val companies = input as List<*>?
            context.data.hasError.r(false)
            val data = context.data
            // hasError is cleared and loading and the minimal dialog are set before the companies
            // are updated.
            data.loading.r(true)
            data.dialog.s(DialogModel.MINIMAL)
            context.updateCompanies(companies!!)
            ((secondCapture as NonNullObservableField<DradaNorCreationModel>).get().lenderCompanies as? DradaNorCreationModel.LCs.Item)?.filtersConfig?.let { config ->
                data.filters.s(config)
            }
            Unit
        }

        // Saves the selected notification groups, sent as the "groups" entry of the request body.
        25 -> (firstCapture as NotificationsRepository).let { notificationsRepository ->
            val token = input as String
            val dataSource = notificationsRepository.dataSource
            @Suppress("UNCHECKED_CAST")
            val selectedGroups = secondCapture as ArrayList<String>
            val transformer = dataSource.requestTransformer
            val header = transformer.clientHeader()
            val bearer = ApiRequestTransformer.bearer(token)
            transformer.networkCheckCompletable(
                dataSource.apiClient.updatePushSettings(header, bearer, hashMapOf<String, Any?>("groups" to selectedGroups))
            )
        }

        // Registers the captured device token, sent under "firebaseDeviceToken".
        26 -> (firstCapture as NotificationsRepository).let { notificationsRepository ->
            val token = input as String
            val dataSource = notificationsRepository.dataSource
            val deviceToken = secondCapture as String
            val transformer = dataSource.requestTransformer
            val header = transformer.clientHeader()
            val bearer = ApiRequestTransformer.bearer(token)
            transformer.networkCheckCompletable(
                dataSource.apiClient.registerFirebaseDeviceToken(header, bearer, hashMapOf<String, Any?>("firebaseDeviceToken" to deviceToken))
            )
        }

        // Adds one lazy-list entry per transaction. Each renderer gets the transaction, the click
        // handlers, its index and the whole UI state.
        27 -> (firstCapture as MelviToTransactionsUiState).let { uiState ->
            val scope = input as LazyListScope
            // Entries follow the order of uiState.transactions, and the index passed to each
            // renderer is its position there.
            uiState.transactions.forEachIndexed { index, transaction ->
                val onClicks = secondCapture as TransactionClicks
                G.i.j(scope, e0.p_2(true, 1618986161, TransactionItemRenderer(transaction as Transaction, onClicks, index, uiState)))
            }
            Unit
        }

        // Submits survey answers that merge the existing answers with the answers changed in this
        // session.
        28 -> (input as Pair<SuitabilitySurveyAnswersDO, SuitabilitySurveyDO>).let { (answersDO, survey) ->
            val surveyId = answersDO.surveyId ?: survey.id
            @Suppress("UNCHECKED_CAST")
            val changedAnswers = secondCapture as LinkedHashMap<String, String>
            // An existing answer is dropped when its key, with "_other" removed, matches a changed
            // key. A change to "q1" therefore drops both "q1" and "q1_other".
            val unchangedBaseAnswers = answersDO.answers.filter {
                it.key.replace("_other", "") !in changedAnswers.keys
            }
            // The kept answers are joined with the ones built from changedAnswers, and the
            // combined set is submitted under surveyId.
            val params = (unchangedBaseAnswers + SuitabilitySurveyAnswersDO.answersDOFrom(changedAnswers))
            (firstCapture as SurveyRepositoryImpl).submitSurveyAnswers(surveyId, params)
        }

        else -> {
            // Any caseId not matched above lands here: the referral code is logged as copied and
            // then placed on the clipboard.
            val referralCode = input as String
            val fragment = firstCapture as ReferFriendFragment
            // The analytics event is logged before the copy, so it is recorded even if copying
            // throws.
            fragment.analyticsManager.logEvent(null, "raf_link_copied")
            (secondCapture as TextClipboard).copyToClipboard(referralCode)
            Unit
        }
    }

}
