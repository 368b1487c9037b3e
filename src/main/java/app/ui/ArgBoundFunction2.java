/*
 * Holds three untyped arguments and a mode number, and when called with a Composer runs one
 * composable function picked by that mode. Modes 0 to 28 each name their own target, and any other
 * mode value goes to the default branch. A constructor fills the three slots, and invoke casts
 * each slot to the type the chosen target expects, then passes the three values, the Composer and
 * an int from W.c_2.u. Slot number and parameter position do not always match, because several
 * branches pass the slots in a different order. The constructor call and the mode must agree on
 * what each slot holds, or the casts in invoke throw ClassCastException.
 */
package app.ui;

import app.bonds.breakdown.BreakdownScreens;
import app.bonds.order.BondsDashboardScheduledUiState;
import app.bonds.ui.BondUtils;
import app.common.AppUtilsKt;
import app.common.LoansUiHelpers;
import app.dashboard.mapping.DashboardValue;
import app.deposit.ui.DepositScreens;
import app.details.DetailsScreens;
import app.estate.invest.OffersContent;
import app.estate.schedule.ResultModel;
import etf.about.EtfAboutContent;
import app.etf.orders.EtfOrdersActiveUiState;
import app.etf.strategy.EtfCreateClicks;
import app.etf.strategy.EtfSelection;
import app.etf.strategy.StrategyDetailsScreen;
import app.events.EventStream;
import app.functions.ReferralTarget;
import holdings.EtfHoldingsPortfolioUiState;
import app.invest.rebalance.InvestComposables;
import app.invest.ui.ScreenComposablesKt;
import app.invest.ui.StartInvestScreens;
import app.invest.ui2.MelviToScreens;
import app.keyevent.InvestComposablesKt;
import app.orders.OrdersScreens;
import app.realestate.ComposableStateHolder;
import app.realestate.InvestClicks;
import app.realestate.InvestScreenKt;
import app.realestate.order.ScheduledDashboardState;
import app.melvito.confirm.ConfirmClicks;
import app.melvito.confirm.MelviToDepositConfirmationUiState;
import app.melvito.main.ClickHandlers;
import app.melvito.main.CombinedState;
import app.melvito.main.ContentState;
import app.melvito.ui.Clicks;
import app.melvito.ui.MelviToConfirmUiState;
import app.fendavo.MelviToTransactionsUiState;
import app.fendavo.TransactionClicks;
import app.ui.common.AppUiHelpers;
import app.ui.common.ComposeUiKt;
import app.ui.common.InvestScreensKt;
import app.ui.common.InvestUiUtils;
import app.ui.common.NumberUtils;
import app.ui.common.UiHelpers;
import app.ui.common.WalletComposables;
import app.ui2.InvestmentScreenContent;
import com.pritatec.bonds.ui.dashboard.DashboardClicks;
import com.pritatec.bonds.ui.dashboard.DashboardContent;
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs;
import com.pritatec.bonds.ui.invest.confirm.BondConfirmationClicks;
import com.pritatec.bonds.ui.invest.confirm.BondConfirmationV1;
import com.pritatec.suitability.ui.web.SuitabilityWebProduct;
import bonds.invest.model.BondsDashboardInvestedUiState;
import overdue.OverdueGraphUiModel;
import overdue.OverdueListElementUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Restart callback for several composables; the mode selects which composable
 * is re-invoked with the three bound arguments.
 */
public final class ArgBoundFunction2 implements Function2 {
    /**
     * The slots are declared as Object, so nothing checks their contents until invoke casts them
     * for the current mode. The composable receives the stored objects themselves, by reference.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Chooses the branch in invoke. Values 0 to 28 select a dedicated case, and every other value,
     * negative ones included, selects the default branch.
     */
    public final int mode;

    /**
     * Fixes the mode at 10 and stores label in arg1, value in arg2 and onChange in arg3, which is
     * the layout that case 10 reads back.
     */
    public ArgBoundFunction2(DashboardValue value, Function1 onChange, String label, int arity) {
        this.mode = 10;
        this.arg2 = value;
        this.arg3 = onChange;
        this.arg1 = label;
    }

    /**
     * Stores a, b and c in arg1, arg2 and arg3 in that order, and the caller picks the mode, so
     * the caller must match the slot types that mode's branch casts to.
     */
    public ArgBoundFunction2(Object a, Object b, Object c, int arity, int mode) {
        this.mode = mode;
        this.arg1 = a;
        this.arg2 = b;
        this.arg3 = c;
    }

    /**
     * The Function0 given second is stored in arg3, not arg2. For example, new
     * ArgBoundFunction2(state, onBack, clicks, n, 13) gives arg1=state, arg2=clicks and
     * arg3=onBack, which is what case 13 expects when it casts arg3 to Function0.
     */
    public ArgBoundFunction2(Object a, Function0 handlers, Object b, int arity, int mode) {
        this.mode = mode;
        this.arg1 = a;
        this.arg3 = handlers;
        this.arg2 = b;
    }

    /**
     * The leading Function0 is also stored in arg3, and a and b move to arg1 and arg2. With mode
     * 21, (f, product, g) gives arg1=product, arg2=g and arg3=f, and case 21 then passes product,
     * f, g in that order.
     */
    public ArgBoundFunction2(Function0 handlers, Object a, Object b, int arity, int mode) {
        this.mode = mode;
        this.arg3 = handlers;
        this.arg1 = a;
        this.arg2 = b;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer. p2 is cast to Integer and unboxed, so a null or non-Integer
        // second argument throws before any composable runs.
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Each branch calls exactly one composable and returns Unit.INSTANCE, so no branch falls
        // through into the next.
        switch (mode) {

            case 0: {
                // Most branches pass W.c_2.u(1) as the final int argument. Case 10 passes 385,
                // case 20 passes 439, case 24 passes 7 and the default branch passes 65.
                int __changed = W.c_2.u(1);
                String title = (String) this.arg1;
                String arg = (String) this.arg2;
                Function0 arg0 = (Function0) this.arg3;
                UiHelpers.IconActionRow(title, arg, arg0, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 1: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                Function1 data = (Function1) this.arg2;
                // In this mode arg3 must hold a List. It is the only branch whose third slot is a
                // collection.
                List errorMessage = (List) this.arg3;
                WalletComposables.ChipRowSection(modifier, data, errorMessage, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 2: {
                int __changed = W.c_2.u(1);
                BondsDashboardInvestedUiState items = (BondsDashboardInvestedUiState) this.arg1;
                Function1 resultData = (Function1) this.arg2;
                Function1 handlers = (Function1) this.arg3;
                BondUtils.InvestedBondList(items, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 3: {
                int __changed = W.c_2.u(1);
                // Here arg1 and arg2 must both be Strings and arg3 must be a Modifier, the reverse
                // of the many modes that keep the Modifier in arg1.
                String modifier = (String) this.arg1;
                String errorMessage = (String) this.arg2;
                androidx.compose.ui.Modifier value = (androidx.compose.ui.Modifier) this.arg3;
                LoansUiHelpers.LoanInfoRow(modifier, errorMessage, value, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 4: {
                int __changed = W.c_2.u(1);
                BondsDashboardScheduledUiState items = (BondsDashboardScheduledUiState) this.arg1;
                Function1 resultData = (Function1) this.arg2;
                Function1 handlers = (Function1) this.arg3;
                InvestUiUtils.ScheduledBondsScreen(items, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 5: {
                int __changed = W.c_2.u(1);
                OverdueGraphUiModel items = (OverdueGraphUiModel) this.arg1;
                Function1 resultData = (Function1) this.arg2;
                Function1 handlers = (Function1) this.arg3;
                ComposeUiKt.ChartSection(items, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 6: {
                int __changed = W.c_2.u(1);
                // Like mode 3, this mode expects the Modifier in arg3 rather than arg1.
                OverdueListElementUiModel modifier = (OverdueListElementUiModel) this.arg1;
                Function1 contact = (Function1) this.arg2;
                androidx.compose.ui.Modifier value = (androidx.compose.ui.Modifier) this.arg3;
                AppUiHelpers.ItemRow(modifier, contact, value, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 7: {
                int __changed = W.c_2.u(1);
                ScheduledDashboardState items = (ScheduledDashboardState) this.arg1;
                Function1 resultData = (Function1) this.arg2;
                Function1 handlers = (Function1) this.arg3;
                InvestComposables.ScheduledOrdersContent(items, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 8: {
                int __changed = W.c_2.u(1);
                InvestClicks handlers = (InvestClicks) this.arg2;
                Function0 errorMessage = (Function0) this.arg3;
                // The slots are passed in the order arg1, arg3, arg2: the Function0 from arg3
                // comes second and the InvestClicks from arg2 comes last.
                InvestScreenKt.InvestScreen((ComposableStateHolder) this.arg1, errorMessage, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 9: {
                int __changed = W.c_2.u(1);
                Function1 items = (Function1) this.arg2;
                Function1 resultData = (Function1) this.arg3;
                InvestScreensKt.showContent((OffersContent) this.arg1, items, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 10: {
                // The slots are read as arg2, arg3, arg1, so the label that the first constructor
                // stored in arg1 reaches LabeledInfoRow as its third argument.
                int __changed = W.c_2.u(385);
                DashboardValue resultData = (DashboardValue) this.arg2;
                Function1 handlers = (Function1) this.arg3;
                String errorMessage = (String) this.arg1;
                InvestmentScreenContent.LabeledInfoRow(resultData, handlers, errorMessage, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 11: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier items = (androidx.compose.ui.Modifier) this.arg1;
                MelviToDepositConfirmationUiState resultData = (MelviToDepositConfirmationUiState) this.arg2;
                ConfirmClicks handlers = (ConfirmClicks) this.arg3;
                AppUiHelpers.ConfirmationDialogContent(items, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 12: {
                int __changed = W.c_2.u(1);
                ResultModel items = (ResultModel) this.arg1;
                Function0 resultData = (Function0) this.arg3;
                EventStream handlers = (EventStream) this.arg2;
                // The Function0 from arg3 is passed second and the EventStream from arg2 is passed
                // third, so a caller that stores them with the two-Function0 constructors must
                // place the EventStream in the remaining Object slot.
                InvestScreensKt.errorScreen(items, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 13: {
                int __changed = W.c_2.u(1);
                CombinedState items = (CombinedState) this.arg1;
                ClickHandlers resultData = (ClickHandlers) this.arg2;
                Function0 handlers = (Function0) this.arg3;
                MelviToScreens.renderScreen(items, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 14: {
                int __changed = W.c_2.u(1);
                ContentState items = (ContentState) this.arg2;
                ClickHandlers resultData = (ClickHandlers) this.arg3;
                androidx.compose.ui.Modifier errorMessage = (androidx.compose.ui.Modifier) this.arg1;
                // The Modifier in arg1 goes first, then the ContentState from arg2 and the
                // ClickHandlers from arg3. Mode 13 uses the same ClickHandlers type but expects it
                // in arg2.
                MelviToScreens.renderInvestActions(errorMessage, items, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 15: {
                int __changed = W.c_2.u(1);
                MelviToTransactionsUiState items = (MelviToTransactionsUiState) this.arg1;
                TransactionClicks resultData = (TransactionClicks) this.arg2;
                Function0 handlers = (Function0) this.arg3;
                // The Function0 from arg3 is passed first, ahead of the state in arg1 and the
                // clicks in arg2. Mode 16 has the same state and clicks types but expects them in
                // arg2 and arg3.
                NumberUtils.transactionsList(handlers, items, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 16: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                MelviToTransactionsUiState items = (MelviToTransactionsUiState) this.arg2;
                TransactionClicks handlers = (TransactionClicks) this.arg3;
                NumberUtils.transactionsSection(modifier, items, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 17: {
                int __changed = W.c_2.u(1);
                // This modifier slot is cast to i0.p_2 rather than androidx.compose.ui.Modifier. arg3 must be a Long.
                i0.p_2 modifier = (i0.p_2) this.arg1;
                ReferralTarget items = (ReferralTarget) this.arg2;
                Long errorMessage = (Long) this.arg3;
                ScreenComposablesKt.renderReferFriendSection(modifier, items, errorMessage, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 18: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier errorMessage = (androidx.compose.ui.Modifier) this.arg1;
                MelviToConfirmUiState state = (MelviToConfirmUiState) this.arg2;
                Clicks handlers = (Clicks) this.arg3;
                BondUtils.InvestedBondSummary(errorMessage, state, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 19: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                EtfSelection items = (EtfSelection) this.arg2;
                EtfCreateClicks handlers = (EtfCreateClicks) this.arg3;
                StrategyDetailsScreen.StrategyDetailsContent(modifier, items, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 20: {
                // All three slots are cast to the same type e0.p_2, so storing them in the wrong
                // order would not cause a cast failure, and the values would reach TabContent in
                // the wrong positions.
                int __changed = W.c_2.u(439);
                e0.p_2 content = (e0.p_2) this.arg1;
                e0.p_2 resultData = (e0.p_2) this.arg2;
                e0.p_2 handlers = (e0.p_2) this.arg3;
                AppUiHelpers.TabContent(content, resultData, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 21: {
                int __changed = W.c_2.u(1);
                Function0 items = (Function0) this.arg3;
                Function0 resultData = (Function0) this.arg2;
                SuitabilityWebProduct handlers = (SuitabilityWebProduct) this.arg1;
                // The SuitabilityWebProduct from arg1 is passed first, then arg3 and then arg2, so
                // the two Function0 values swap positions between the slots and the call.
                StartInvestScreens.StartInvestScreen(handlers, items, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 22: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                EtfAboutContent items = (EtfAboutContent) this.arg2;
                Function1 resultData = (Function1) this.arg3;
                BondUtils.BondDetailsSection(modifier, items, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 23: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                EtfHoldingsPortfolioUiState items = (EtfHoldingsPortfolioUiState) this.arg2;
                Function1 resultData = (Function1) this.arg3;
                DetailsScreens.showDetailsList(modifier, items, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 24: {
                // This mode passes 7, not 1, to W.c_2.u. Apart from that, its slot layout
                // (Modifier, state, Function1) matches modes 22 and 23.
                int __changed = W.c_2.u(7);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                EtfOrdersActiveUiState items = (EtfOrdersActiveUiState) this.arg2;
                Function1 resultData = (Function1) this.arg3;
                OrdersScreens.ActiveOrdersSection(modifier, items, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 25: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                InvestComposablesKt handlers = (InvestComposablesKt) this.arg2;
                Function1 errorMessage = (Function1) this.arg3;
                InvestmentScreenContent.HistoricalOrdersContent(modifier, handlers, errorMessage, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 26: {
                int __changed = W.c_2.u(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg1;
                DashboardContent items = (DashboardContent) this.arg2;
                DashboardClicks handlers = (DashboardClicks) this.arg3;
                DepositScreens.dashboardFilter(modifier, items, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 27: {
                int __changed = W.c_2.u(1);
                BondsProfitBreakdownArgs args = (BondsProfitBreakdownArgs) this.arg1;
                Function1 items = (Function1) this.arg2;
                Function0 resultData = (Function0) this.arg3;
                // The Function0 in arg3 is passed first, then the profit breakdown args from arg1
                // and the Function1 from arg2. Mode 28 takes the same args type but expects it in
                // arg2.
                BreakdownScreens.BondsProfitBreakdownSheet(resultData, args, items, $composer, __changed);
                return Unit.INSTANCE;
            }

            case 28: {
                int __changed = W.c_2.u(1);
                BondsProfitBreakdownArgs args = (BondsProfitBreakdownArgs) this.arg2;
                Function1 resultData = (Function1) this.arg3;
                // For mode 28 the Modifier must be in arg1 and is passed first, followed by arg2
                // and arg3 in order.
                androidx.compose.ui.Modifier errorMessage = (androidx.compose.ui.Modifier) this.arg1;
                BreakdownScreens.BondsProfitBreakdown(errorMessage, args, resultData, $composer, __changed);
                return Unit.INSTANCE;
            }

            // Reached by any mode outside 0 to 28. It needs a Modifier in arg1, a
            // BondConfirmationV1 in arg2 and a BondConfirmationClicks in arg3, so a mistyped mode
            // ends here and fails the casts unless the slots happen to match.
            default: {
                int __changed = W.c_2.u(65);
                BondConfirmationV1 items = (BondConfirmationV1) this.arg2;
                BondConfirmationClicks handlers = (BondConfirmationClicks) this.arg3;
                androidx.compose.ui.Modifier errorMessage = (androidx.compose.ui.Modifier) this.arg1;
                AppUtilsKt.bondDetails(errorMessage, items, handlers, $composer, __changed);
                return Unit.INSTANCE;
            }

        }
    }
}
