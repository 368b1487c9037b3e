/*
 * One Function2 class serves sixteen composable call sites. Each instance stores a kind tag, three
 * untyped argument slots and a flags int, and invoke(composer, changed) uses kind to pick which
 * screen or item function to call. Each branch casts the slots to the types its function needs, so
 * whoever builds an instance must pair each kind with matching objects. Every branch sets the low
 * bit of flags, passes the result through c_2.u, and hands that on as the last argument after the
 * composer. The changed argument of invoke is never read, and every branch returns Unit.INSTANCE.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import W.c_2;

import app.actions.ActionEntry;
import app.actions.ActionState;

import app.coroutines.CoroutineJob;

import app.overview2.Clicks;
import app.overview2.ProductPromo;

import app.realestate.InvestClicks;
import app.realestate.RealEstateContent;
import app.realestate.InvestScreenKt;

import app.etf.strategy.EtfCreateClicks;
import app.etf.strategy.StrategyDetailsScreen;
import app.etf.strategy.EtfState;

import app.landing.LandingActions;
import torrano.LandingState;

import app.tabs.TabUiHelpers;

import app.ui.common.AppUiHelpers;
import app.ui.common.CountryUtils;
import app.ui.common.InvestUiUtils;
import app.ui.common.NavigationActions;
import app.ui.common.UiHelpers;
import app.ui.common.WelcomeUi;

import app.ui.screen.OfferPreview;

import deposit.ui.DepositContentState;
import app.deposit.ui.DepositScreens;

import app.invest.ui.InvestScreensKt;

import app.common.AppUtilsKt;

import app.ui2.InvestmentScreenContent;

import app.estate.navigation.LandingClicks;
import app.estate.navigation.RealEstateLandingUiState;

import bonds.landing.BondsLandingClicks;
import bonds.landing.BondsLandingUiState;

import com.pritatec.lei.ui.warning.enter.EnterLeiCodeUiState;

import etf.orders.EtfOrdersContent;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import realestate.dashboard.RealEstateInvestment;

/**
 * Instances are never changed after construction: all five fields are final and are set only in
 * the two constructors.
 */
public final class DispatchingContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 14 each name one call, and any other value,
     * negatives included, falls through to the WelcomeUi.WelcomeSections branch.
     */
    public final int kind;
    /**
     * The three slots are untyped, and the type each must hold depends on kind. A mismatch throws
     * ClassCastException when invoke casts the slot, not when the instance is built.
     */
    public final Object first;
    public final Object second;
    /**
     * Raw changed bits for the wrapped call. invoke ORs in 1 before passing them on, so a stored 4
     * reaches c_2.u as 5, and a stored 5 stays 5.
     */
    public final int flags;
    public final Object third;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                NavigationActions.ActionContent((ActionState) this.first, (ActionEntry) this.second, (String) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier offerModifier = (Modifier) this.first;
                OfferPreview offerPreview = (OfferPreview) this.second;
                Function1 onOfferClick = (Function1) this.third;
                TabUiHelpers.OfferPreviewItem(offerModifier, offerPreview, onOfferClick, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 both take BondsLandingUiState and BondsLandingClicks. They differ
                // in the first slot: a Function0 for NavigationScreen and a Modifier for
                // InvestSummary. Building one kind with the other's slots therefore fails at the
                // first cast.
                InvestScreensKt.NavigationScreen((Function0) this.first, (BondsLandingUiState) this.second, (BondsLandingClicks) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier summaryModifier = (Modifier) this.first;
                BondsLandingUiState bondsLandingUiState = (BondsLandingUiState) this.second;
                BondsLandingClicks bondsLandingClicks = (BondsLandingClicks) this.third;
                InvestScreensKt.InvestSummary(summaryModifier, bondsLandingUiState, bondsLandingClicks, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                Modifier investmentModifier = (Modifier) this.first;
                RealEstateInvestment realEstateInvestment = (RealEstateInvestment) this.second;
                Function1 onInvestmentClick = (Function1) this.third;
                NavigationActions.RealEstateInvestmentItem(investmentModifier, realEstateInvestment, onInvestmentClick, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Modifier contentModifier = (Modifier) this.first;
                RealEstateContent realEstateContent = (RealEstateContent) this.second;
                InvestClicks investClicks = (InvestClicks) this.third;
                // Here the changed bits are computed into a local before the call; the value is
                // the same as the inline form used in the other branches.
                int changedFlags = c_2.u(this.flags | 1);
                InvestScreenKt.InvestContent(contentModifier, realEstateContent, investClicks, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 and 7 pair up like 2 and 3. They share the landing state and clicks,
                // with a Function0 first for InvestScaffold and a Modifier first for
                // InvestNowSection.
                InvestUiUtils.InvestScaffold((Function0) this.first, (RealEstateLandingUiState) this.second, (LandingClicks) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                Modifier investNowModifier = (Modifier) this.first;
                RealEstateLandingUiState realEstateLandingUiState = (RealEstateLandingUiState) this.second;
                LandingClicks landingClicks = (LandingClicks) this.third;
                InvestUiUtils.InvestNowSection(investNowModifier, realEstateLandingUiState, landingClicks, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                EtfState etfState = (EtfState) this.second;
                EtfCreateClicks etfCreateClicks = (EtfCreateClicks) this.third;
                StrategyDetailsScreen.StrategyDetailsScreen((Function0) this.first, (EtfState) this.second, (EtfCreateClicks) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                InvestmentScreenContent.TransactionsListContent((Modifier) this.first, (EtfOrdersContent) this.second, (Function1) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                // Kind 10 casts third to the Clicks type of the LEI warning package, not to the
                // app.overview2 Clicks imported for the default branch. The two types are not
                // interchangeable here.
                AppUtilsKt.warningEnterScreen((Function0) this.first, (EnterLeiCodeUiState) this.second, (com.pritatec.lei.ui.warning.enter.Clicks) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                // Kind 11 is the only branch that takes its String from third and a CoroutineJob
                // from first. The four-argument constructor below fills the slots in exactly this
                // order.
                UiHelpers.ClickableLinkText((String) this.third, (CoroutineJob) this.first, (Function0) this.second, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                AppUiHelpers.ToolbarContent((Function0) this.first, (Function1) this.second, (Function0) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                // Kind 13 puts LandingState in the first slot and a Function0 in the second, the
                // reverse of kinds 2, 6 and 8, which take the Function0 first.
                CountryUtils.LandingScreen((LandingState) this.first, (Function0) this.second, (LandingActions) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            case 14:
                DepositContentState depositContentState = (DepositContentState) this.second;
                DepositScreens.depositScreen((Modifier) this.first, depositContentState, (Function1) this.third, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
            // Reached for kind 15 and for every value outside 0 to 14. A mistyped kind either
            // renders welcome sections, if the slots happen to cast, or throws ClassCastException.
            default:
                Modifier modifier = (Modifier) this.first;
                ProductPromo productPromo = (ProductPromo) this.second;
                Clicks clicks = (Clicks) this.third;
                WelcomeUi.WelcomeSections(modifier, productPromo, clicks, (Composer) composer, c_2.u(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. The slots come first, flags is the fourth argument and kind the last.
     * For example, new DispatchingContent(mod, promo, clicks, 0, 15) calls WelcomeSections with
     * c_2.u(0 | 1).
     */
    public DispatchingContent(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Shortcut for kind 11. It places text, job and onClick in third, first and second, matching
     * the casts in that branch of invoke.
     */
    public DispatchingContent(String text, CoroutineJob job, Function0 onClick, int flags) {
        this.kind = 11;
        this.third = text;
        this.first = job;
        this.second = onClick;
        this.flags = flags;
    }
}
