/*
 * Composable body for the manage-portfolios screen. It reads the fragment's view model, builds one
 * back callback and seven click callbacks bound to the fragment, and passes them, with the current
 * PortfolioState and the portfolioUpdates subject, to PriorityScreenKt.renderPriorityScreen. Each
 * callback is stored in a remembered composer slot, so recomposition reuses the same objects until
 * the fragment instance changes. The fragment field is the only state that all the callbacks
 * share.
 */
package app.strategy.nav;

import app.invest.ui.PriorityScreenKt;
import app.ui.DispatchFunction;

import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PortfoliosContentLambda implements Function2 {

    /**
     * Captured by every callback below, and used as the key that decides when they are rebuilt.
     */
    public final LoansManagePortfoliosFragment fragment;

    public PortfoliosContentLambda(LoansManagePortfoliosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Composer skippingComposer;
        // Skips the whole body when the low two flag bits equal 2 and the composer allows it,
        // leaving the earlier UI as it was.
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // c2.d_2.a is called with actionRelay and the composer before any replace group opens;
            // its State value is read further down and cast to PortfolioState.
            androidx.compose.runtime.State portfolioStateHolder = c2.d_2.a(fragment.getViewModel().actionRelay, composer);
            Composer composerImpl = (Composer) composer;
            // Every callback follows the same pattern. Open a replace group and read the next
            // remembered slot. Build and store a new object when changedInstance(fragment) is true
            // or the slot still holds the empty marker, then close the group. Slots are read in
            // call order, so the eight groups must keep their order and count between
            // compositions.
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey = composerImpl.changedInstance(fragment);
            Object nextSlotForCache = composerImpl.rememberedValue();
            // Each slot is compared with this by reference to detect a value that was never
            // stored.
            Object empty = W.l_2.a;
            if (invalidateGroupsWithKey || nextSlotForCache == empty) {
                // The back click (navigate up) becomes callback0, the first argument of
                // renderPriorityScreen.
                Function0 fragmentLambda = () -> NavHostFragment.findNavController(fragment).navigateUp() ? Unit.INSTANCE : Unit.INSTANCE;
                composerImpl.updateRememberedValue(fragmentLambda);
                nextSlotForCache = fragmentLambda;
            }
            // Cast back from the slot; a slot holding another type would throw ClassCastException
            // here, which is another reason the group order must stay fixed.
            Function0 callback0 = (Function0) nextSlotForCache;
            composerImpl.endReplaceGroup();
            // The view model's PublishSubject is handed straight to the screen and is not read
            // here.
            io.reactivex.rxjava3.subjects.PublishSubject portfolioUpdates = fragment.getViewModel().portfolioUpdates;
            PortfolioState portfolioState = (PortfolioState) portfolioStateHolder.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey2 = composerImpl.changedInstance(fragment);
            Object nextSlotForCache2 = composerImpl.rememberedValue();
            if (invalidateGroupsWithKey2 || nextSlotForCache2 == empty) {
                // Kinds 2 to 7 give six ManagePortfoliosActions bound to the same fragment. In
                // kind order they become the first three and the last three arguments of
                // StrategyClicks.
                ManagePortfoliosActions managePortfoliosActions = new ManagePortfoliosActions(fragment, 2);
                composerImpl.updateRememberedValue(managePortfoliosActions);
                nextSlotForCache2 = managePortfoliosActions;
            }
            Function1 callback1 = (Function1) nextSlotForCache2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey3 = composerImpl.changedInstance(fragment);
            Object nextSlotForCache3 = composerImpl.rememberedValue();
            if (invalidateGroupsWithKey3 || nextSlotForCache3 == empty) {
                ManagePortfoliosActions managePortfoliosActions2 = new ManagePortfoliosActions(fragment, 3);
                composerImpl.updateRememberedValue(managePortfoliosActions2);
                nextSlotForCache3 = managePortfoliosActions2;
            }
            Function1 callback2 = (Function1) nextSlotForCache3;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey4 = composerImpl.changedInstance(fragment);
            Object nextSlotForCache4 = composerImpl.rememberedValue();
            if (invalidateGroupsWithKey4 || nextSlotForCache4 == empty) {
                ManagePortfoliosActions managePortfoliosActions3 = new ManagePortfoliosActions(fragment, 4);
                composerImpl.updateRememberedValue(managePortfoliosActions3);
                nextSlotForCache4 = managePortfoliosActions3;
            }
            Function1 callback3 = (Function1) nextSlotForCache4;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey5 = composerImpl.changedInstance(fragment);
            Object nextSlotForCache5 = composerImpl.rememberedValue();
            if (invalidateGroupsWithKey5 || nextSlotForCache5 == empty) {
                // The only two-argument callback. It sits fourth in StrategyClicks.
                DispatchFunction dispatchFunction = new DispatchFunction(fragment, 20);
                composerImpl.updateRememberedValue(dispatchFunction);
                nextSlotForCache5 = dispatchFunction;
            }
            Function2 callback4 = (Function2) nextSlotForCache5;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey6 = composerImpl.changedInstance(fragment);
            Object nextSlotForCache6 = composerImpl.rememberedValue();
            if (invalidateGroupsWithKey6 || nextSlotForCache6 == empty) {
                ManagePortfoliosActions managePortfoliosActions4 = new ManagePortfoliosActions(fragment, 5);
                composerImpl.updateRememberedValue(managePortfoliosActions4);
                nextSlotForCache6 = managePortfoliosActions4;
            }
            Function1 callback5 = (Function1) nextSlotForCache6;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey7 = composerImpl.changedInstance(fragment);
            Object nextSlotForCache7 = composerImpl.rememberedValue();
            if (invalidateGroupsWithKey7 || nextSlotForCache7 == empty) {
                ManagePortfoliosActions managePortfoliosActions5 = new ManagePortfoliosActions(fragment, 6);
                composerImpl.updateRememberedValue(managePortfoliosActions5);
                nextSlotForCache7 = managePortfoliosActions5;
            }
            Function1 callback6 = (Function1) nextSlotForCache7;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean invalidateGroupsWithKey8 = composerImpl.changedInstance(fragment);
            Object nextSlotForCache8 = composerImpl.rememberedValue();
            if (invalidateGroupsWithKey8 || nextSlotForCache8 == empty) {
                ManagePortfoliosActions managePortfoliosActions6 = new ManagePortfoliosActions(fragment, 7);
                composerImpl.updateRememberedValue(managePortfoliosActions6);
                nextSlotForCache8 = managePortfoliosActions6;
            }
            Function1 callback7 = (Function1) nextSlotForCache8;
            composerImpl.endReplaceGroup();
            // StrategyClicks is built anew on every composition, but the callbacks inside it are
            // the remembered ones, so only the wrapper changes identity.
            PriorityScreenKt.renderPriorityScreen(callback0, portfolioUpdates, portfolioState,
                    new StrategyClicks(callback1, callback2, callback3, callback4, callback5, callback6, callback7),
                    composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
