/*
 * Builds the Compose content of the bonds dashboard on each composition. It reads the view model
 * from the fragment three times, collects its state view into a DashboardState, takes its intent
 * and retry subjects, and remembers six callbacks in successive replace groups so they survive
 * recomposition. Five of them are packed into a DashboardClicks, and together with the back
 * callback, the state and the subjects are handed to BondsDashboardScreen.bondsDashboardContent.
 * Navigation callbacks find the controller from composeView, while cancel, info and back call into
 * the fragment.
 */
package com.pritatec.bonds.ui.dashboard;

import app.bonds.order.Cancel;
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs;
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs;
import androidx.navigation.Navigation;
import ui.info.InfoModel;
import state.StateCollector;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Compose content for the dashboard fragment. It reads view-model state and passes it, with cached
 * click callbacks, to BondsDashboardScreen.bondsDashboardContent.
 */
public final class BondsDashboardContent implements Function2 {
    /**
     * Supplies the view model and receives cancel, info and back calls; a new instance here
     * invalidates those three remembered callbacks.
     */
    public final BondsDashboardFragment fragment;
    /**
     * View from which each navigation callback looks up its NavController; a new view rebuilds the
     * invest, breakdown and details callbacks.
     */
    public final ComposeView composeView;

    public BondsDashboardContent(final BondsDashboardFragment function, final ComposeView function2) {
        this.fragment = function;
        this.composeView = function2;
    }

    @Override
    public final Object invoke(final Object function0, final Object function1) {
        final Composer composer = (Composer) function0;
        final int value;
        // Skips the content when the composer reports nothing to recompose
        if ((((Number) function1).intValue() & 0x3) == 0x2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Passed as the change flags to bondsDashboardContent; it is always 0.
            value = 0;
            final BondsDashboardViewModel bondsDashboardViewModel = (BondsDashboardViewModel) this.fragment.viewModel.getValue ();
            // The state value is read once per pass and passed unchanged to the screen.
            final DashboardState dashboardState = (DashboardState) StateCollector.collectAsState(bondsDashboardViewModel.getStateView(), composer).getValue();
            final io.reactivex.rxjava3.subjects.PublishSubject intentSubject = ((BondsDashboardViewModel) this.fragment.viewModel.getValue ()).getIntentSubject();
            final io.reactivex.rxjava3.subjects.PublishSubject retrySubject = ((BondsDashboardViewModel) this.fragment.viewModel.getValue ()).getRetrySubject();
            // Each callback is remembered and only rebuilt when its captured inputs change
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changed = ((Composer) composer).changedInstance (this.fragment);
            Object cancelCallback = ((Composer) composer).rememberedValue();
            // The callback is rebuilt when changedInstance reports a different fragment or the
            // slot holds W.l_2.a, and the new lambda is stored for later passes.
            if (changed || cancelCallback == W.l_2.a) {
                // A cancel click asks the fragment to confirm the cancellation.
                final BondsDashboardFragment cancelFragment = this.fragment;
                cancelCallback = (Function1<Cancel, Unit>) cancel -> { cancelFragment.onCancelOrder(cancel); return Unit.INSTANCE; };
                ((Composer) composer).updateRememberedValue(cancelCallback);
            }
            final Function1 onCancelClick = (Function1) cancelCallback;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (-1633490746);
            final boolean changedFragmentForInvest = ((Composer) composer).changedInstance (this.fragment);
            // Non-short-circuit | makes both changedInstance calls run on every pass, so the slots
            // they read and write stay in step.
            final boolean changedForInvest = changedFragmentForInvest | ((Composer) composer).changedInstance (this.composeView);
            Object investCallback = ((Composer) composer).rememberedValue();
            if (changedForInvest || investCallback == W.l_2.a) {
                // The invest button opens the available bonds with the dashboard's account and config.
                final ComposeView view = this.composeView;
                investCallback = (Function0<Unit>) () -> {
                    // Account id and config are read from the view model's args when the button is
                    // pressed, not when the callback is built.
                    com.pritatec.bonds.ui.BondsArgs args = bondsDashboardViewModel.getArgs();
                    androidx.navigation.Navigation.findNavController(view).navigate(new BondsDashboardToBondsAvailableAction(
                            new com.pritatec.bonds.ui.invest.available.BondsAvailableArgs(args.getAccountId(), args.getConfig())));
                    return Unit.INSTANCE;
                };
                ((Composer) composer).updateRememberedValue(investCallback);
            }
            final Function0 onInvestButtonClick = (Function0) investCallback;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changedForTotalReturn = ((Composer) composer).changedInstance (this.composeView);
            Object totalReturnCallback = ((Composer) composer).rememberedValue();
            if (changedForTotalReturn || totalReturnCallback == W.l_2.a) {
                // The breakdown and bond-details callbacks depend only on composeView, so a
                // fragment change alone keeps them.
                // The total return opens its profit breakdown.
                final ComposeView breakdownView = this.composeView;
                totalReturnCallback = (Function1<BondsProfitBreakdownArgs, Unit>) breakdown -> {
                    Navigation.findNavController(breakdownView).navigate(new BondsDashboardToProfitBreakdownAction(breakdown));
                    return Unit.INSTANCE;
                };
                ((Composer) composer).updateRememberedValue(totalReturnCallback);
            }
            final Function1 onTotalReturnButtonClick = (Function1) totalReturnCallback;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changedForInvestedBond = ((Composer) composer).changedInstance (this.composeView);
            Object investedBondCallback = ((Composer) composer).rememberedValue();
            if (changedForInvestedBond || investedBondCallback == W.l_2.a) {
                // An invested bond opens its details.
                final ComposeView detailsView = this.composeView;
                investedBondCallback = (Function1<BondDetailsArgs, Unit>) details -> {
                    Navigation.findNavController(detailsView).navigate(new BondsDashboardToBondDetailsAction(details));
                    return Unit.INSTANCE;
                };
                ((Composer) composer).updateRememberedValue(investedBondCallback);
            }
            final Function1 onInvestedBondClick = (Function1) investedBondCallback;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (5004770);
            // Keyed only on the fragment, like the cancel callback.
            final boolean changedForInfo = ((Composer) composer).changedInstance (this.fragment);
            Object infoCallback = ((Composer) composer).rememberedValue();
            if (changedForInfo || infoCallback == W.l_2.a) {
                final BondsDashboardFragment infoFragment = this.fragment;
                infoCallback = (Function1<InfoModel, Unit>) info -> { infoFragment.onShowInfo(info); return Unit.INSTANCE; };
                ((Composer) composer).updateRememberedValue(infoCallback);
            }
            final Function1 onInfoClick = (Function1) infoCallback;
            ((Composer) composer).endReplaceGroup();
            // A new DashboardClicks is built every pass, but its five callbacks are the remembered
            // instances, so they keep their identity across passes.
            final DashboardClicks dashboardClicks = new DashboardClicks (onCancelClick, onInvestButtonClick, onTotalReturnButtonClick, onInvestedBondClick, onInfoClick);
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changedForBack = ((Composer) composer).changedInstance (this.fragment);
            Object backCallback = ((Composer) composer).rememberedValue();
            if (changedForBack || backCallback == W.l_2.a) {
                // Reads this.fragment at click time rather than a captured local; the group keys
                // it on the fragment, so a new fragment rebuilds it anyway.
                backCallback = (Function0<Unit>) () -> { fragment.navigateBack(); return Unit.INSTANCE; };
                ((Composer) composer).updateRememberedValue(backCallback);
            }
            final Function0 onNavigationClick = (Function0) backCallback;
            ((Composer) composer).endReplaceGroup();
            // The back callback goes apart from DashboardClicks; the argument order is navigation,
            // state, retry subject, intent subject, clicks, composer, flags.
            BondsDashboardScreen.bondsDashboardContent(onNavigationClick, dashboardState, retrySubject, intentSubject, dashboardClicks, (Composer) composer, value);
        }
        // Unit is returned both when the block is skipped and when it runs.
        return Unit.INSTANCE;
    }
}
