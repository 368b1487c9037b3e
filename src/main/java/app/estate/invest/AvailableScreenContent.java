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

/**
 * Builds the available offers screen from the fragment's view model on each call.
 */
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
        W.m_2 composer = (W.m_2) composerObject;
        // When the low two flag bits equal 2 and C() is true, S() is called and nothing else runs.
        if ((((Number) flags).intValue() & 3) == 2) {
            W.q_2 composerImpl = (W.q_2) composer;
            if (composerImpl.C()) {
                composerImpl.S();
                return Unit.INSTANCE;
            }
        }
        final RealEstateAvailableFragment realEstateAvailableFragment = this.fragment;
        ViewModelLazy viewModelLazy = realEstateAvailableFragment.viewModel;
        // The view model comes from the lazy holder on each getValue() call, and the state is read
        // from its stateView.
        InvestmentModel investmentModel = (InvestmentModel) c2.d_2.a(((RealEstateAvailableViewModel) viewModelLazy.getValue()).stateView, composer).getValue();
        W.q_2 composerImpl = (W.q_2) composer;
        // Each Y(5004770) block is closed by q(false), and the two calls must stay paired. The
        // stored handler is reused unless i(fragment) reports a change or the slot equals W.l_2.a.
        composerImpl.Y(5004770);
        boolean fragmentChanged = composerImpl.i(realEstateAvailableFragment);
        Object remembered = composerImpl.M();
        if (fragmentChanged || remembered == W.l_2.a) {
            onAction = new LambdaInvoker(realEstateAvailableFragment, 17);
            composerImpl.j0(onAction);
        } else {
            onAction = (Function0) remembered;
        }
        composerImpl.q(false);
        EventStream successEvents = ((RealEstateAvailableViewModel) viewModelLazy.getValue()).successSubject;
        composerImpl.Y(5004770);
        boolean fragmentChangedForEvent = composerImpl.i(realEstateAvailableFragment);
        Object rememberedEvent = composerImpl.M();
        if (fragmentChangedForEvent || rememberedEvent == W.l_2.a) {
            onEvent = new AvailableFragmentHandler(realEstateAvailableFragment, 1);
            composerImpl.j0(onEvent);
        } else {
            onEvent = (Function1) rememberedEvent;
        }
        composerImpl.q(false);
        composerImpl.Y(5004770);
        boolean fragmentChangedForOtherEvent = composerImpl.i(realEstateAvailableFragment);
        Object rememberedOtherEvent = composerImpl.M();
        if (fragmentChangedForOtherEvent || rememberedOtherEvent == W.l_2.a) {
            onOtherEvent = new AvailableFragmentHandler(realEstateAvailableFragment, 2);
            composerImpl.j0(onOtherEvent);
        } else {
            onOtherEvent = (Function1) rememberedOtherEvent;
        }
        composerImpl.q(false);
        // Arguments in order: state, action, success stream, two handlers, error stream.
        InvestScreensKt.offerListScreen(investmentModel, onAction, successEvents, onEvent, onOtherEvent, ((RealEstateAvailableViewModel) viewModelLazy.getValue()).errorSubject, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
