package app.functions;

import A5.c0_2;

import I0.t1_2;

import W.g0_2;
import W.g1_2;
import W.m_2;
import W.q_2;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import app.invest.rebalance.InvestComposables;
import app.melvito.filter.LambdaDispatcher;
import app.ui.common.WalletComposables;
import app.ui.screen.ViewActionCallback;

import com.pritatec.raf.ui.ReferFriendFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.FragmentLambda;

/**
 * Composable body for the referral screen. It reads state from the fragment's view model and hands
 * remembered callbacks to ReferralScreen.
 */
public final class ReferFriendComposable implements Function2 {
    public final ComposeView composeView;
    public final ReferFriendFragment fragment;

    public ReferFriendComposable(ComposeView composeView, ReferFriendFragment referFriendFragment) {
        this.composeView = composeView;
        this.fragment = referFriendFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        q_2 skippingComposer;
        // C() is consulted only when the low two bits of the second argument equal 2; any other
        // value always builds the screen.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (q_2) composer).C()) {
            skippingComposer.S();
        } else {
            t1_2 strategy = t1_2.a;
            ComposeView composeView = this.composeView;
            // The strategy is set again on every pass that reaches this branch.
            composeView.setViewCompositionStrategy(strategy);
            ReferFriendFragment referFriendFragment = this.fragment;
            // The lazy is read several times below; once created it always returns the same view
            // model.
            ViewModelLazy viewModelLazy = referFriendFragment.viewModel;
            g1_2 state = c2.d_2.a(((ReferralViewModel) viewModelLazy.getValue()).stateHolder, composer);
            c0_2 scope = WalletComposables.rememberBlankCallback(composer);
            ReferralState referralState = (ReferralState) state.getValue();
            io.reactivex.rxjava3.subjects.PublishSubject refreshSubject = ((ReferralViewModel) viewModelLazy.getValue()).refreshSubject;
            io.reactivex.rxjava3.subjects.PublishSubject retrySubject = ((ReferralViewModel) viewModelLazy.getValue()).retrySubject;
            q_2 composerImpl = (q_2) composer;
            // Each callback is remembered and only recreated when its inputs change.
            composerImpl.Y(5004770);
            boolean fragmentChanged = composerImpl.i(referFriendFragment);
            Object action = composerImpl.M();
            g0_2 empty = W.l_2.a;
            // A new action is created when the fragment changed or the slot still holds the empty
            // marker, as on first composition.
            if (fragmentChanged || action == empty) {
                action = new ReferFriendAction(referFriendFragment, 1);
                composerImpl.j0(action);
            }
            Function0 function0 = (Function0) action;
            composerImpl.q(false);
            composerImpl.Y(-1633490746);
            // Uses | rather than || so both i calls always run, whichever input changed.
            boolean inputsChanged = composerImpl.i(referFriendFragment) | composerImpl.i(scope);
            Object fragmentLambda = composerImpl.M();
            if (inputsChanged || fragmentLambda == empty) {
                // This lambda captures both the fragment and scope, which is why both inputs are
                // checked.
                fragmentLambda = new FragmentLambda(29, referFriendFragment, scope);
                composerImpl.j0(fragmentLambda);
            }
            Function1 function1 = (Function1) fragmentLambda;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean fragmentChanged2 = composerImpl.i(referFriendFragment);
            Object dispatcher = composerImpl.M();
            if (fragmentChanged2 || dispatcher == empty) {
                dispatcher = new LambdaDispatcher(referFriendFragment, 13);
                composerImpl.j0(dispatcher);
            }
            Function1 function12 = (Function1) dispatcher;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean viewChanged = composerImpl.i(composeView);
            Object viewCallback = composerImpl.M();
            // This callback depends only on composeView, so the view is checked here instead of
            // the fragment.
            if (viewChanged || viewCallback == empty) {
                viewCallback = new ViewActionCallback(composeView, 5);
                composerImpl.j0(viewCallback);
            }
            Function1 function13 = (Function1) viewCallback;
            composerImpl.q(false);
            // Callbacks are passed by position and must match ReferralScreen's parameter order;
            // the modifier is null and the flags are 0.
            InvestComposables.ReferralScreen(null, referralState, function0, function1, function12, function13, refreshSubject, retrySubject, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
