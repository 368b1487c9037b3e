/*
 * Renders the available-offers screen through Compose. On each call it reads the current
 * InvestmentModel from the fragment's view model, builds or reuses three callbacks bound to the
 * fragment, and passes them to InvestScreensKt.offerListScreen along with the view model's success
 * and error streams. The callbacks are kept in the composer's remembered slots, so they are
 * recreated only when the fragment instance changes or no value has been stored yet.
 */
package app.estate.invest;

import androidx.lifecycle.ViewModelLazy;

import app.ui.common.InvestScreensKt;

import app.dispatch2.LambdaInvoker;

import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import events.EventStream;
import com.pritatec.estate.ui.details.RealSoldaNexArgs;
import ui.info.InfoModel;
import androidx.compose.runtime.Composer;

public final class AvailableScreenContent implements Function2 {

    public final RealEstateAvailableFragment fragment;

    public AvailableScreenContent(RealEstateAvailableFragment realEstateAvailableFragment) {
        this.fragment = realEstateAvailableFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flags) {
        Function0 onAction;
        Function1 onEvent;
        Function1 onOtherEvent;
        Composer composer = (Composer) composerObject;
        // When the low two bits of flags equal 2 and the composer reports it may skip, the whole
        // body is skipped and nothing is read or emitted.
        if ((((Number) flags).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        final RealEstateAvailableFragment realEstateAvailableFragment = this.fragment;
        ViewModelLazy viewModelLazy = realEstateAvailableFragment.viewModel;
        // The view model's stateView is passed with the composer to c2.d_2.a, and getValue() on
        // the result gives the model drawn in this pass.
        InvestmentModel investmentModel = (InvestmentModel) c2.d_2.a(((RealEstateAvailableViewModel) viewModelLazy.getValue()).stateView, composer).getValue();
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(5004770);
        boolean fragmentChanged = composerImpl.changedInstance(realEstateAvailableFragment);
        Object remembered = composerImpl.rememberedValue();
        // A new callback is stored only when changedInstance reports a different fragment or the
        // slot holds W.l_2.a. Otherwise the stored one is reused, so repeated compositions pass
        // the same instance.
        if (fragmentChanged || remembered == W.l_2.a) {
            onAction = new LambdaInvoker(realEstateAvailableFragment, 17);
            composerImpl.updateRememberedValue(onAction);
        } else {
            onAction = (Function0) remembered;
        }
        composerImpl.endReplaceGroup();
        EventStream successEvents = ((RealEstateAvailableViewModel) viewModelLazy.getValue()).successSubject;
        // Each callback uses its own replace group and slot, which keeps the three remembered
        // values apart.
        composerImpl.startReplaceGroup(5004770);
        boolean fragmentChangedForEvent = composerImpl.changedInstance(realEstateAvailableFragment);
        Object rememberedEvent = composerImpl.rememberedValue();
        if (fragmentChangedForEvent || rememberedEvent == W.l_2.a) {
            AvailableFragmentHandler handler = new AvailableFragmentHandler(realEstateAvailableFragment);
            // Selecting an offer routes its RealSoldaNexArgs to the handler's openDetails.
            onEvent = (Function1<RealSoldaNexArgs, Unit>) args -> { handler.openDetails(args); return Unit.INSTANCE; };
            composerImpl.updateRememberedValue(onEvent);
        } else {
            onEvent = (Function1) rememberedEvent;
        }
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean fragmentChangedForOtherEvent = composerImpl.changedInstance(realEstateAvailableFragment);
        Object rememberedOtherEvent = composerImpl.rememberedValue();
        if (fragmentChangedForOtherEvent || rememberedOtherEvent == W.l_2.a) {
            AvailableFragmentHandler handler = new AvailableFragmentHandler(realEstateAvailableFragment);
            // InfoModel values are routed to the handler's showError.
            onOtherEvent = (Function1<InfoModel, Unit>) model -> { handler.showError(model); return Unit.INSTANCE; };
            composerImpl.updateRememberedValue(onOtherEvent);
        } else {
            onOtherEvent = (Function1) rememberedOtherEvent;
        }
        composerImpl.endReplaceGroup();
        InvestScreensKt.offerListScreen(investmentModel, onAction, successEvents, onEvent, onOtherEvent, ((RealEstateAvailableViewModel) viewModelLazy.getValue()).errorSubject, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
