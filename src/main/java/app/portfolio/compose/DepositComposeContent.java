/*
 * Builds the deposit-methods screen inside a ComposeView hosted by a DepositFragment. On a
 * non-skipped pass it sets the view's composition strategy and reads the current
 * DepositMethodsState from the fragment's view model. It remembers one click callback keyed on the
 * fragment and one action keyed on the view and fragment. It then hands the state, the view
 * model's reload and refresh subjects and both callbacks to DepositScreens.depositScreen.
 */
package app.portfolio.compose;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import app.deposit.ui.DepositScreens;

import com.pritatec.bonds.ui.dashboard.DashboardDeferredAction;
import com.pritatec.money.ui.deposit.DepositFragment;
import com.pritatec.suitability.ui.group.SuitabilityGroupCallback;

import deposit.ui.DepositMethodsState;
import deposit.ui.DepositMethodsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DepositComposeContent implements Function2 {
    public final ComposeView sheet;
    public final DepositFragment state;

    public DepositComposeContent(ComposeView composeView, DepositFragment depositFragment) {
        this.sheet = composeView;
        this.state = depositFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            this.sheet.setViewCompositionStrategy(I0.t1_2.a);
            final DepositFragment fragment = this.state;
            // ViewModelLazy caches its view model, so the three getValue calls here resolve to one
            // instance.
            ViewModelLazy viewModelLazy = fragment.viewModel;
            DepositMethodsViewModel depositMethodsViewModel = (DepositMethodsViewModel) viewModelLazy.getValue();
            // The state observable goes to c2.d_2.a with the composer, and the value read from the
            // result is the state drawn on this pass.
            DepositMethodsState depositMethodsState = (DepositMethodsState) c2.d_2.a(depositMethodsViewModel.getStateObservable(), composer).getValue();
            DepositMethodsViewModel reloadViewModel = (DepositMethodsViewModel) viewModelLazy.getValue();
            DepositMethodsViewModel refreshViewModel = (DepositMethodsViewModel) viewModelLazy.getValue();
            composerImpl = (Composer) composer;
            // Each startReplaceGroup must be matched by endReplaceGroup before the next group
            // opens, which keeps the remembered callbacks in their own slots.
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged = composerImpl.changedInstance(fragment);
            Object rememberedCallback = composerImpl.rememberedValue();
            Object emptyMarker = W.l_2.a;
            // A new callback is built when changedInstance reports a different fragment or the
            // slot holds W.l_2.a; otherwise the remembered one is reused.
            if (fragmentChanged || rememberedCallback == emptyMarker) {
                rememberedCallback = new SuitabilityGroupCallback(fragment, 14);
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            Function1 onDepositMethodClick = (Function1) rememberedCallback;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1633490746);
            final ComposeView composeView = this.sheet;
            // Bitwise | makes both changedInstance calls run on every pass, even when the first
            // already reports a change.
            boolean instancesChanged = composerImpl.changedInstance(composeView) | composerImpl.changedInstance(fragment);
            Object rememberedAction = composerImpl.rememberedValue();
            if (instancesChanged || rememberedAction == emptyMarker) {
                rememberedAction = new DashboardDeferredAction(11, composeView, fragment);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            Function0 onContactUsClick = (Function0) rememberedAction;
            composerImpl.endReplaceGroup();
            DepositScreens.depositScreen(depositMethodsState, reloadViewModel.reloadSubject, refreshViewModel.refreshSubject, onDepositMethodClick, onContactUsClick, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
