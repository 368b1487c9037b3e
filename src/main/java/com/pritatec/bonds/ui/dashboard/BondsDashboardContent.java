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
    public final BondsDashboardFragment fragment;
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
            value = 0;
            // The view model and its state are read again each time this content runs.
            final BondsDashboardViewModel bondsDashboardViewModel = (BondsDashboardViewModel) this.fragment.viewModel.getValue ();
            final DashboardState get = (DashboardState) StateCollector.collectAsState(bondsDashboardViewModel.getStateView(), composer).getValue();
            final io.reactivex.rxjava3.subjects.PublishSubject intentSubject = ((BondsDashboardViewModel) this.fragment.viewModel.getValue ()).getIntentSubject();
            final io.reactivex.rxjava3.subjects.PublishSubject retrySubject = ((BondsDashboardViewModel) this.fragment.viewModel.getValue ()).getRetrySubject();
            // Each callback is remembered and only rebuilt when its captured inputs change
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changed = ((Composer) composer).changedInstance (this.fragment);
            Object value2 = ((Composer) composer).rememberedValue();
            // A new callback is built only when the fragment check reports a change or the stored
            // value is the W.l_2.a marker. Otherwise the stored callback is reused.
            if (changed || value2 == W.l_2.a) {
                // A cancel click asks the fragment to confirm the cancellation.
                final BondsDashboardFragment cancelFragment = this.fragment;
                value2 = (Function1<Cancel, Unit>) cancel -> { cancelFragment.onCancelOrder(cancel); return Unit.INSTANCE; };
                ((Composer) composer).updateRememberedValue(value2);
            }
            final Function1 function4 = (Function1) value2;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (-1633490746);
            final boolean changed2 = ((Composer) composer).changedInstance (this.fragment);
            // The | operator makes the composeView check run even when the fragment check is
            // already true.
            final boolean b = changed2 | ((Composer) composer).changedInstance (this.composeView);
            Object value3 = ((Composer) composer).rememberedValue();
            // This callback captures both the fragment and the composeView, so a change in either
            // rebuilds it.
            if (b || value3 == W.l_2.a) {
                // The invest button opens the available bonds with the dashboard's account and config.
                final ComposeView view = this.composeView;
                value3 = (Function0<Unit>) () -> {
                    com.pritatec.bonds.ui.BondsArgs args = bondsDashboardViewModel.getArgs();
                    androidx.navigation.Navigation.findNavController(view).navigate(new BondsDashboardToBondsAvailableAction(
                            new com.pritatec.bonds.ui.invest.available.BondsAvailableArgs(args.getAccountId(), args.getConfig())));
                    return Unit.INSTANCE;
                };
                ((Composer) composer).updateRememberedValue(value3);
            }
            final Function0 function5 = (Function0) value3;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changed3 = ((Composer) composer).changedInstance (this.composeView);
            Object value4 = ((Composer) composer).rememberedValue();
            if (changed3 || value4 == W.l_2.a) {
                // The breakdown and bond-details callbacks depend only on composeView, so a
                // fragment change alone keeps them.
                // The total return opens its profit breakdown.
                final ComposeView breakdownView = this.composeView;
                value4 = (Function1<BondsProfitBreakdownArgs, Unit>) breakdown -> {
                    Navigation.findNavController(breakdownView).navigate(new BondsDashboardToProfitBreakdownAction(breakdown));
                    return Unit.INSTANCE;
                };
                ((Composer) composer).updateRememberedValue(value4);
            }
            final Function1 function6 = (Function1) value4;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changed4 = ((Composer) composer).changedInstance (this.composeView);
            Object value5 = ((Composer) composer).rememberedValue();
            if (changed4 || value5 == W.l_2.a) {
                // An invested bond opens its details.
                final ComposeView detailsView = this.composeView;
                value5 = (Function1<BondDetailsArgs, Unit>) details -> {
                    Navigation.findNavController(detailsView).navigate(new BondsDashboardToBondDetailsAction(details));
                    return Unit.INSTANCE;
                };
                ((Composer) composer).updateRememberedValue(value5);
            }
            final Function1 function7 = (Function1) value5;
            ((Composer) composer).endReplaceGroup();
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changed5 = ((Composer) composer).changedInstance (this.fragment);
            Object value6 = ((Composer) composer).rememberedValue();
            if (changed5 || value6 == W.l_2.a) {
                final BondsDashboardFragment infoFragment = this.fragment;
                value6 = (Function1<InfoModel, Unit>) info -> { infoFragment.onShowInfo(info); return Unit.INSTANCE; };
                ((Composer) composer).updateRememberedValue(value6);
            }
            final Function1 function8 = (Function1) value6;
            ((Composer) composer).endReplaceGroup();
            // The argument order must match the DashboardClicks constructor. All five callbacks
            // are the cached instances from above.
            final DashboardClicks dashboardClicks = new DashboardClicks (function4, function5, function6, function7, function8);
            ((Composer) composer).startReplaceGroup (5004770);
            final boolean changed6 = ((Composer) composer).changedInstance (this.fragment);
            Object value7 = ((Composer) composer).rememberedValue();
            if (changed6 || value7 == W.l_2.a) {
                value7 = (Function0<Unit>) () -> { fragment.navigateBack(); return Unit.INSTANCE; };
                ((Composer) composer).updateRememberedValue(value7);
            }
            final Function0 function9 = (Function0) value7;
            ((Composer) composer).endReplaceGroup();
            // value is always 0 on this path.
            BondsDashboardScreen.bondsDashboardContent(function9, get, retrySubject, intentSubject, dashboardClicks, (Composer) composer, value);
        }
        return Unit.INSTANCE;
    }
}
