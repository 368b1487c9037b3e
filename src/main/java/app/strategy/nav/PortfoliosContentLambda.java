package app.strategy.nav;

import app.invest.ui.ScreenComposablesKt;
import app.lambdas.FragmentLambda;
import app.ui.DispatchFunction;

import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the manage-portfolios screen content and ties every callback to the one fragment.
 */
public final class PortfoliosContentLambda implements Function2 {

    public final LoansManagePortfoliosFragment fragment;

    public PortfoliosContentLambda(LoansManagePortfoliosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        W.m_2 composer = (W.m_2) p1;
        W.q_2 skippingComposer;
        // The whole body is skipped only when the low two bits of p2 equal 2 and C() returns true.
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (W.q_2) composer).C()) {
            skippingComposer.S();
        } else {
            // The holder's value is read below as a PortfolioState on each call.
            W.g1_2 portfolioStateHolder = c2.d_2.a(fragment.getViewModel().actionRelay, composer);
            W.q_2 composerImpl = (W.q_2) composer;
            composerImpl.Y(5004770);
            // The seven blocks below share one pattern. The value from M() is reused unless
            // i(fragment) is true or the value equals empty. Otherwise a new callback is built,
            // passed to j0 and used. Each value is cast to a fixed function type, so a block must
            // keep building the same kind of object.
            boolean invalidateGroupsWithKey = composerImpl.i(fragment);
            Object nextSlotForCache = composerImpl.M();
            W.g0_2 empty = W.l_2.a;
            if (invalidateGroupsWithKey || nextSlotForCache == empty) {
                // FragmentLambda with 5 becomes callback0, the first argument of
                // renderPriorityScreen.
                FragmentLambda fragmentLambda = new FragmentLambda(fragment, 5);
                composerImpl.j0(fragmentLambda);
                nextSlotForCache = fragmentLambda;
            }
            Function0 callback0 = (Function0) nextSlotForCache;
            composerImpl.q(false);
            io.reactivex.rxjava3.subjects.PublishSubject portfolioUpdates = fragment.getViewModel().portfolioUpdates;
            // Read fresh on every call, not kept in a slot like the callbacks.
            PortfolioState portfolioState = (PortfolioState) portfolioStateHolder.getValue();
            composerImpl.Y(5004770);
            boolean invalidateGroupsWithKey2 = composerImpl.i(fragment);
            Object nextSlotForCache2 = composerImpl.M();
            if (invalidateGroupsWithKey2 || nextSlotForCache2 == empty) {
                // ManagePortfoliosActions kinds 2 to 7 fill callback1, 2, 3, 5, 6 and 7 in that
                // order. Each kind number must stay paired with its argument position.
                ManagePortfoliosActions managePortfoliosActions = new ManagePortfoliosActions(fragment, 2);
                composerImpl.j0(managePortfoliosActions);
                nextSlotForCache2 = managePortfoliosActions;
            }
            Function1 callback1 = (Function1) nextSlotForCache2;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean invalidateGroupsWithKey3 = composerImpl.i(fragment);
            Object nextSlotForCache3 = composerImpl.M();
            if (invalidateGroupsWithKey3 || nextSlotForCache3 == empty) {
                ManagePortfoliosActions managePortfoliosActions2 = new ManagePortfoliosActions(fragment, 3);
                composerImpl.j0(managePortfoliosActions2);
                nextSlotForCache3 = managePortfoliosActions2;
            }
            Function1 callback2 = (Function1) nextSlotForCache3;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean invalidateGroupsWithKey4 = composerImpl.i(fragment);
            Object nextSlotForCache4 = composerImpl.M();
            if (invalidateGroupsWithKey4 || nextSlotForCache4 == empty) {
                ManagePortfoliosActions managePortfoliosActions3 = new ManagePortfoliosActions(fragment, 4);
                composerImpl.j0(managePortfoliosActions3);
                nextSlotForCache4 = managePortfoliosActions3;
            }
            Function1 callback3 = (Function1) nextSlotForCache4;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean invalidateGroupsWithKey5 = composerImpl.i(fragment);
            Object nextSlotForCache5 = composerImpl.M();
            if (invalidateGroupsWithKey5 || nextSlotForCache5 == empty) {
                // The only two-argument callback. It sits fourth in CardDepositDependencies.
                DispatchFunction dispatchFunction = new DispatchFunction(fragment, 20);
                composerImpl.j0(dispatchFunction);
                nextSlotForCache5 = dispatchFunction;
            }
            Function2 callback4 = (Function2) nextSlotForCache5;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean invalidateGroupsWithKey6 = composerImpl.i(fragment);
            Object nextSlotForCache6 = composerImpl.M();
            if (invalidateGroupsWithKey6 || nextSlotForCache6 == empty) {
                ManagePortfoliosActions managePortfoliosActions4 = new ManagePortfoliosActions(fragment, 5);
                composerImpl.j0(managePortfoliosActions4);
                nextSlotForCache6 = managePortfoliosActions4;
            }
            Function1 callback5 = (Function1) nextSlotForCache6;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean invalidateGroupsWithKey7 = composerImpl.i(fragment);
            Object nextSlotForCache7 = composerImpl.M();
            if (invalidateGroupsWithKey7 || nextSlotForCache7 == empty) {
                ManagePortfoliosActions managePortfoliosActions5 = new ManagePortfoliosActions(fragment, 6);
                composerImpl.j0(managePortfoliosActions5);
                nextSlotForCache7 = managePortfoliosActions5;
            }
            Function1 callback6 = (Function1) nextSlotForCache7;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean invalidateGroupsWithKey8 = composerImpl.i(fragment);
            Object nextSlotForCache8 = composerImpl.M();
            if (invalidateGroupsWithKey8 || nextSlotForCache8 == empty) {
                ManagePortfoliosActions managePortfoliosActions6 = new ManagePortfoliosActions(fragment, 7);
                composerImpl.j0(managePortfoliosActions6);
                nextSlotForCache8 = managePortfoliosActions6;
            }
            Function1 callback7 = (Function1) nextSlotForCache8;
            composerImpl.q(false);
            // Six of the seven callbacks share the Function1 type. Swapping two of them still
            // compiles but routes actions to the wrong handlers.
            ScreenComposablesKt.renderPriorityScreen(callback0, portfolioUpdates, portfolioState,
                    new CardDepositDependencies(callback1, callback2, callback3, callback4, callback5, callback6, callback7),
                    composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
