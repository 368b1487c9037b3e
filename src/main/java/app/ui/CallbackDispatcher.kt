/*
 * Wraps many different callbacks in one two-argument function object. Each instance keeps a
 * variant number, set when it is built, and two captured values. On invoke it switches on the
 * variant, casts the captured values and the first call argument to the types that branch expects,
 * and forwards them to one screen or view function. The card deposit branch works differently: it
 * reads both call arguments as strings and builds an RxJava chain on the fragment's view model.
 * Every path returns Unit, and if a variant does not match its captured types, this shows only as
 * a ClassCastException when invoke runs.
 */
package app.ui

import app.account.distribution.ActionFunction
import app.account.distribution.MonthSelectedState
import app.actions.ActionUiState
import app.cards.CardClicks
import app.cards.CardUiState
import app.cardviews.CardViews
import app.charts.ChartUiState
import app.choices.ChoiceUiState
import app.dialogs.DialogViews
import app.filters.FilterUiState
import app.headers.HeaderUiState
import app.host.ComposeScreen
import app.items.ItemUiModel
import app.labels.LabelViews
import app.layouts.LayoutViews
import app.lists.ListUiState
import app.notices.NoticeUiState
import app.options.OptionsClicks
import app.options.OptionsUiState
import app.panels.PanelClicks
import app.panels.PanelUiState
import app.prompts.PromptUiState
import app.scheduler.AppSchedulers
import app.screens.DetailScreens
import app.screens.HeaderScreens
import app.screens.ItemScreens
import app.screens.ListScreens
import app.screens.PanelScreens
import app.screens.SectionScreens
import app.screens.SelectionScreens
import app.screens.SummaryScreens
import app.sheets.SheetViews
import app.summaries.SummaryClicks
import app.summaries.SummaryUiState
import app.tiles.TileClicks
import app.tiles.TileUiState
import app.tiles.TileViews
import app.widgets.WidgetViews
import com.pritatec.data.session.SessionManager
import com.pritatec.estate.ui.dashboard.DashboardClicks
import com.pritatec.estate.ui.dashboard.DashboardContent
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsScreen
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.money.network.model.BillingAddress
import com.pritatec.money.ui.deposit.card.CardDepositContent
import com.pritatec.money.ui.deposit.card.CardDepositFlowHandler
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.ui.deposit.card.DepositCardListenerAdapter
import com.pritatec.money.ui.deposit.card.DepositCardState
import com.pritatec.money.ui.deposit.manual.DepositManualContent
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState
import com.pritatec.problem.payments.overdue.ui.updates.UpdateItem
import data.remote.FunctionAdapter
import realestate.dashboard.RealEstateDashboardScreens
import session.calls.SessionApiMapper
import androidx.compose.runtime.Composer
import Te.*

/**
 * Two-argument callback whose behaviour is chosen by [variant]: most variants re-run a
 * composable with the captured [first] and [second] values, variant 25 starts a card deposit.
 */
class CallbackDispatcher : Function2<Any?, Any?, Any?> {

    // Picks the branch in invoke. Only the deposit constructor fixes it at 25; the other
    // constructors store whatever the caller passes. Any value outside 0 to 28, negatives
    // included, falls through to the title row branch.
    @JvmField
    val variant: Int

    // Captured value that most branches cast first. Its expected type depends on the variant: a
    // Modifier in branches 0, 8, 14, 22, 26 and 28, a screen receiver in branch 1, and the
    // DepositCardFragment in branch 25.
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(fragment: DepositCardFragment, scope: kotlinx.coroutines.CoroutineScope, state: DepositCardState) {
        // Fixes variant 25, so invoke treats its call arguments as session id strings rather than
        // a Composer.
        variant = 25
        first = fragment
        second = state
    }

    // Keeps first and second exactly as given. The caller must pair the variant with values of the
    // types its branch casts to; for example, variant 19 needs two Strings.
    constructor(first: Any?, marker: Int, variant: Int, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    // Takes its arguments in a different order from the other general constructor: the leading
    // argument becomes second and the Modifier becomes first. This fits branches that cast first
    // to a Modifier.
    constructor(second: Any?, target: androidx.compose.ui.Modifier, marker: Int, variant: Int) {
        this.variant = variant
        this.second = second
        this.first = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch except 25 reads p1 as the Composer and never uses p2.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // The flags come from W.c_2.u with a constant chosen per branch, and the branches
                // use different constants (1, 7, 55 or 65). A copied branch must therefore keep
                // the constant of the call it forwards to.
                val flags = W.c_2.u(1)
                SectionScreens.section(first as androidx.compose.ui.Modifier, second as SectionUiState, composer, flags)
            }
            1 -> {
                val composer = p1 as Composer
                // Here first is the ComposeScreen receiver and second must be a no-argument
                // function, passed on as its action.
                val flags = W.c_2.u(65)
                (first as ComposeScreen).contentWithAction(second as Function0<Unit>, composer, flags)
            }
            2 -> {
                val composer = p1 as Composer
                // The roles are reversed from branch 1: second is the receiver and first is the
                // Modifier.
                val flags = W.c_2.u(65)
                (second as ComposeScreen).content(first as androidx.compose.ui.Modifier, composer, flags)
            }
            3 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                // second is passed before first here, so the captured order differs from the call
                // order.
                ItemScreens.item(second as ItemUiModel, first as androidx.compose.ui.Modifier, composer, flags)
            }
            4 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                ListScreens.list(first as ListUiState, second as ItemUiModel, composer, flags)
            }
            5 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                val clicks = second as CardClicks
                CardViews.card(first as CardUiState, clicks, composer, flags)
            }
            6 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                WidgetViews.updateItem(second as UpdateItem, first as androidx.compose.ui.Modifier, composer, flags)
            }
            7 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                val clicks = second as TileClicks
                TileViews.tile(first as TileUiState, clicks, composer, flags)
            }
            8 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                DetailScreens.monthSelector(first as androidx.compose.ui.Modifier, second as MonthSelectedState, composer, flags)
            }
            9 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(65)
                DetailScreens.chart(first as i0.p_2, second as ChartUiState, composer, flags)
            }
            10 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                SheetViews.actionSheet(first as Function0<Unit>, second as ActionUiState, composer, flags)
            }
            11 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                SelectionScreens.filters(first as FilterUiState, second as Function1<Any?, Unit>, composer, flags)
            }
            12 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                val clicks = second as OptionsClicks
                SheetViews.optionsSheet(first as OptionsUiState, clicks, composer, flags)
            }
            13 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                PanelScreens.panel(first as PanelUiState, second as PanelClicks, composer, flags)
            }
            14 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(7)
                HeaderScreens.header(first as androidx.compose.ui.Modifier, second as HeaderUiState, composer, flags)
            }
            15 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                DialogViews.prompt(first as Function0<Unit>, second as PromptUiState, composer, flags)
            }
            16 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                PanelScreens.notice(first as NoticeUiState, second as Function0<Unit>, composer, flags)
            }
            17 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                SelectionScreens.choices(first as ChoiceUiState, second as Function1<Any?, Unit>, composer, flags)
            }
            18 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                val clicks = second as SummaryClicks
                SummaryScreens.summary(first as SummaryUiState, clicks, composer, flags)
            }
            19 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                LabelViews.labelPair(first as String, second as String, composer, flags)
            }
            20 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                val clicks = second as DashboardClicks
                RealEstateDashboardScreens.dashboard(first as DashboardContent, clicks, composer, flags)
            }
            21 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                EtfOrdersHistoricalDetailsScreen.topBar(
                    first as Function0<Unit>,
                    second as EtfOrdersHistoricalDetailsUiState, composer, flags
                )
            }
            22 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                EtfOrdersHistoricalDetailsScreen.content(
                    first as androidx.compose.ui.Modifier,
                    second as EtfOrdersHistoricalDetailsUiState, composer, flags
                )
            }
            23 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                WidgetViews.buyForm(first as BuyActions, second as Function1<Any?, Unit>, composer, flags)
            }
            24 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(55)
                LayoutViews.twoPart(first as e0.p_2, second as e0.p_2, composer, flags)
            }
            25 -> {
                // Here the two call arguments are taken as the card and CVC session ids. Both are
                // passed unchanged to ActionFunction further down.
                val cardSessionId = p1 as String
                val cvcSessionId = p2 as String
                val fragment = first as DepositCardFragment
                // If no saved address exists, no chain is built and only an error is reported.
                val deposit = fragment.savedAddress

                if (deposit != null) {
                    // Builds the billing address from the saved address fields, with the country
                    // reduced to its code.
                    val billingAddress = BillingAddress(deposit.street, deposit.city, deposit.country.code, deposit.postalCode)
                    val viewModel = fragment.viewModel
                    val depositFeeDO = (second as CardDepositContent).depositFeesDO
                    // Guard against starting the payment twice.
                    if (!viewModel.isUserLoaded) {
                        // The flag is set before any of the chain is built. A later invoke on the
                        // same view model therefore skips the whole block unless something else
                        // resets the flag, even if this attempt fails.
                        viewModel.isUserLoaded = true
                        val repository = viewModel.moneyRepository
                        // The chain starts from the session manager's current user. The repository
                        // must hold a SessionManager, or the cast throws before anything is
                        // subscribed.
                        val currentUser = (repository.sessionManager as SessionManager).currentUser()
                        // The user source passes through two SessionApiMapper stages built on the
                        // same repository, with modes 3 and then 4. This order gives the recovered
                        // user that the payment step consumes.
                        val mappedUser = hf.f_2(currentUser, FunctionAdapter(SessionApiMapper(repository, 3), 25), 0)
                        val recoveredUser: io.reactivex.rxjava3.core.Single<*> = hf.f_2(mappedUser, FunctionAdapter(SessionApiMapper(repository, 4), 26), 3)
                        // The schedulers come from the view model. The io scheduler is supplied at
                        // two points and the main thread scheduler once, at the end, so it comes
                        // after both io points.
                        val schedulers = viewModel.schedulers as AppSchedulers
                        val userSource = recoveredUser.i(schedulers.ioScheduler())
                        // The payment step combines the user with the fee data, both session ids
                        // and the billing address, through one ActionFunction in mode 3.
                        val payment = hf.f_2(
                            userSource,
                            DepositCardListenerAdapter(ActionFunction(viewModel, depositFeeDO, cardSessionId, cvcSessionId, billingAddress, 3), 2),
                            0
                        )
                            .i(schedulers.ioScheduler())
                            .f(schedulers.mainThreadScheduler())
                        // Two CardDepositFlowHandler instances on the same view model, modes 1 and
                        // then 2, are attached in this order. The last call on the result gives
                        // the Disposable.
                        val withErrorHandler = hf.d_2(payment, DepositCardListenerAdapter(CardDepositFlowHandler(viewModel, 1), 3), 2)
                        val disposable: io.reactivex.rxjava3.disposables.Disposable =
                            hf.d_2(withErrorHandler, DepositCardListenerAdapter(CardDepositFlowHandler(viewModel, 2), 4), 0).g()
                        // Registers the disposable with the view model, so the running payment is
                        // held alongside its other disposables.
                        viewModel.addDisposable(disposable)
                    }
                } else {
                    // Reported through the view model, so the error reaches the same place as
                    // other view model errors.
                    fragment.viewModel.reportError("Payment Card Address is not set")
                }
            }
            26 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                // first must be a Modifier and second a DepositManualContent; this branch only
                // renders and starts no payment.
                PanelScreens.manualDeposit(first as androidx.compose.ui.Modifier, second as DepositManualContent, composer, flags)
            }
            27 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                ItemScreens.caseUpdates(first as CaseUpdatesUiState, second as Function0<Unit>, composer, flags)
            }
            28 -> {
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                // Unlike branch 27, which passes the ui state first, this branch passes the
                // Modifier first and the ui state second.
                ItemScreens.caseUpdatesContent(first as androidx.compose.ui.Modifier, second as CaseUpdatesUiState, composer, flags)
            }
            else -> {
                // Catches every variant not listed above. first must be a String and second a
                // no-argument function, or the casts throw.
                val composer = p1 as Composer
                val flags = W.c_2.u(1)
                DetailScreens.titleRow(first as String, second as Function0<Unit>, composer, flags)
            }
        }
        // The result of the forwarded call is discarded, so callers always receive Unit.
        return Unit
    }
}
