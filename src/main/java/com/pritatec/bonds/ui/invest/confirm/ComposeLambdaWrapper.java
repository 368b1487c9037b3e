/*
 * Adapts one of seventeen Compose content calls to the two-argument Function2 shape, so a single
 * class can stand in for many screens' content lambdas. The constructor stores an owner and two
 * arguments, and invoke uses the selector to cast them to the types the chosen composable needs
 * and calls it with the composer and freshly computed changed flags. Selectors 0 to 15 each map to
 * their own call, and any other value, including negatives, reaches the default branch. Every
 * branch returns Unit.INSTANCE.
 */
package com.pritatec.bonds.ui.invest.confirm;

import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs;
import com.pritatec.etfs.ui.invest.buy.LanviLioFragment;
import com.pritatec.money.ui.deposit.manual.DepositAccount;
import com.pritatec.money.ui.withdraw.confirmation.ConfirmationContent;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseContent;

import overview.OverviewAnalytics;
import app.ui.common.ComposeHelpers;
import app.ui.common.ComposeUiKt;
import app.ui.common.ComposeUtils;
import app.ui.common.CountryUtils;
import app.ui.common.NumberUtils;
import app.ui.common.WalletComposables;
import app.ui.common.WelcomeUi;
import app.keyevent.InvestComposablesKt;
import app.ui2.InvestmentScreenContent;
import etfconfirm.ConfirmClicks;
import lanvilio.LanviLioConfirmationUiState;
import app.deposit.ui.DepositScreens;
import geometry.Bounds;
import app.invest.ui.InvestScreensKt;
import app.invest.ui.ScreenComposablesKt;
import androidx.compose.ui.Modifier;
import notification.NotificationUiState;
import overview.Clicks;
import app.overview2.Content;
import app.prospectus.ProspectusContent;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.common.AppUtilsKt;
import app.ui.args.SellConfirmClicks;
import app.ui.args.SellConfirmUiState;
import app.story.analytics.StoryScreenTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Fixed at construction, so one instance always renders the same composable.
     */
    public final int selector;
    /**
     * Usually the Modifier passed first to the composable, but for selectors 1, 4, 7, 9, 15 and
     * the default it is a callback, fragment, deposit account, overdue case content, notification
     * state or overview content instead.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Only the last int is stored as the selector; the other int parameter is not kept.
     */
    public ComposeLambdaWrapper(Object owner, Object firstArg, Object secondArg, int i, int i2) {
        this.selector = i2;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.selector;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The preceding cast and getClass call fail with an exception when changed is null or not
        // an Integer; its value is otherwise unused, since each branch computes its flags from its
        // own constant.
        switch (i) {
            case 0:
                // Selector 0 draws bond price details and takes its flags from 65, while fifteen
                // of the seventeen branches use 1. In any branch, a wrong type in owner, firstArg
                // or secondArg throws ClassCastException at that branch's cast.
                int u = ComposerUtils.updateChangedFlags(65);
                BondConfirmationClicks uiState = (BondConfirmationClicks) this.secondArg;
                AppUtilsKt.priceDetails((Modifier) this.owner, (BondConfirmationV2) this.firstArg, uiState, composer2, u);
                return Unit.INSTANCE;
            case 1:
                int u2 = ComposerUtils.updateChangedFlags(1);
                // Selectors 1 and 2 take the same argument types but call the full profit
                // breakdown screen and its inner content, with a Function0 or a Modifier as owner.
                RealEstateProfitBreakdownArgs args = (RealEstateProfitBreakdownArgs) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                InvestmentScreenContent.RealEstateProfitBreakdownScreen((Function0) this.owner, args, function1, composer2, u2);
                return Unit.INSTANCE;
            case 2:
                int u3 = ComposerUtils.updateChangedFlags(1);
                RealEstateProfitBreakdownArgs args2 = (RealEstateProfitBreakdownArgs) this.firstArg;
                Function1 onNext = (Function1) this.secondArg;
                InvestmentScreenContent.RealEstateProfitBreakdownContent((Modifier) this.owner, args2, onNext, composer2, u3);
                return Unit.INSTANCE;
            case 3:
                int u4 = ComposerUtils.updateChangedFlags(1);
                // Written in full because the imported ConfirmClicks from etfconfirm already uses
                // the same simple name.
                com.pritatec.estate.ui.invest.confirm.ConfirmClicks clicks = (com.pritatec.estate.ui.invest.confirm.ConfirmClicks) this.secondArg;
                InvestComposablesKt.ConfirmDetails((Modifier) this.owner, (com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationUiState) this.firstArg, clicks, composer2, u4);
                return Unit.INSTANCE;
            case 4:
                int u5 = ComposerUtils.updateChangedFlags(1);
                // Here the owner is the fragment itself, and Content is called on it as the
                // receiver.
                com.pritatec.etfs.ui.invest.buy.BuyActions args3 = (com.pritatec.etfs.ui.invest.buy.BuyActions) this.firstArg;
                Function0 function0 = (Function0) this.secondArg;
                ((LanviLioFragment) this.owner).Content(args3, function0, composer2, u5);
                return Unit.INSTANCE;
            case 5:
                int u6 = ComposerUtils.updateChangedFlags(1);
                com.pritatec.etfs.ui.invest.buy.BuyActions args4 = (com.pritatec.etfs.ui.invest.buy.BuyActions) this.firstArg;
                Function1 clicks2 = (Function1) this.secondArg;
                DepositScreens.lanviLioOptions((Modifier) this.owner, args4, clicks2, composer2, u6);
                return Unit.INSTANCE;
            case 6:
                int u7 = ComposerUtils.updateChangedFlags(1);
                com.pritatec.lei.ui.warning.enter.Clicks clicks3 = (com.pritatec.lei.ui.warning.enter.Clicks) this.secondArg;
                AppUtilsKt.warningEnterForm((Modifier) this.owner, (com.pritatec.lei.ui.warning.enter.EnterLeiCodeUiState) this.firstArg, clicks3, composer2, u7);
                return Unit.INSTANCE;
            case 7:
                int u8 = ComposerUtils.updateChangedFlags(1);
                String str = (String) this.firstArg;
                Function1 function12 = (Function1) this.secondArg;
                // The deposit account is the owner, followed by a String and a Function1 callback.
                NumberUtils.manualDepositDetails((DepositAccount) this.owner, str, function12, composer2, u8);
                return Unit.INSTANCE;
            case 8:
                int u9 = ComposerUtils.updateChangedFlags(1);
                ConfirmationContent confirmationUiState = (ConfirmationContent) this.firstArg;
                Function0 function02 = (Function0) this.secondArg;
                ComposeUtils.WithdrawConfirmationContent((Modifier) this.owner, confirmationUiState, function02, composer2, u9);
                return Unit.INSTANCE;
            case 9:
                int u10 = ComposerUtils.updateChangedFlags(1);
                StoryScreenTracker storyScreenTracker = (StoryScreenTracker) this.firstArg;
                Function1 function13 = (Function1) this.secondArg;
                // Owner is the overdue case content, with a story screen tracker and a Function1
                // as the two arguments.
                WelcomeUi.OverdueCaseAction((OverdueCaseContent) this.owner, storyScreenTracker, function13, composer2, u10);
                return Unit.INSTANCE;
            case 10:
                int u11 = ComposerUtils.updateChangedFlags(1);
                ConfirmClicks clicks4 = (ConfirmClicks) this.secondArg;
                InvestScreensKt.ConfirmationDetails((Modifier) this.owner, (LanviLioConfirmationUiState) this.firstArg, clicks4, composer2, u11);
                return Unit.INSTANCE;
            case 11:
                int u12 = ComposerUtils.updateChangedFlags(1);
                SellConfirmClicks clicks5 = (SellConfirmClicks) this.secondArg;
                NumberUtils.sellConfirmationDetails((Modifier) this.owner, (SellConfirmUiState) this.firstArg, clicks5, composer2, u12);
                return Unit.INSTANCE;
            case 12:
                int u13 = ComposerUtils.updateChangedFlags(1);
                // landing.Clicks is written in full because overview.Clicks is already imported
                // under the same simple name.
                landing.Clicks clicks6 = (landing.Clicks) this.secondArg;
                CountryUtils.landingContent((Modifier) this.owner, (torrano.LandingContent) this.firstArg, clicks6, composer2, u13);
                return Unit.INSTANCE;
            case 13:
                int u14 = ComposerUtils.updateChangedFlags(1);
                // Selector 13 passes a Bounds and a String rather than a state and a click
                // handler.
                Bounds iconInfo = (Bounds) this.firstArg;
                String text = (String) this.secondArg;
                ComposeHelpers.IconWithText((Modifier) this.owner, iconInfo, text, composer2, u14);
                return Unit.INSTANCE;
            case 14:
                int u15 = ComposerUtils.updateChangedFlags(1);
                ProspectusContent model = (ProspectusContent) this.firstArg;
                Function1 clicks7 = (Function1) this.secondArg;
                ScreenComposablesKt.renderActionButton((Modifier) this.owner, model, clicks7, composer2, u15);
                return Unit.INSTANCE;
            case 15:
                // Selector 15 takes its flags from 71 and passes the notification state as owner,
                // with a Function2 and a Function1 as the two arguments.
                int u16 = ComposerUtils.updateChangedFlags(71);
                ComposeUiKt.NotificationsContent((NotificationUiState) this.owner, (Function2) this.firstArg, (Function1) this.secondArg, composer2, u16);
                return Unit.INSTANCE;
            default:
                // Any selector above 15 or below 0 lands here, so such an instance must carry
                // overview content, analytics and Clicks in that order.
                int u17 = ComposerUtils.updateChangedFlags(1);
                Clicks clicks8 = (Clicks) this.secondArg;
                WalletComposables.InvestmentConfirmSection((Content) this.owner, (OverviewAnalytics) this.firstArg, clicks8, composer2, u17);
                return Unit.INSTANCE;
        }
    }
}
