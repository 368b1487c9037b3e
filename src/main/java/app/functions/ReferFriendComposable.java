/*
 * Supplies the Compose content of the refer-a-friend screen. Each time it composes it sets the
 * view's composition strategy, reads the referral view model's stateHolder as Compose State, and
 * remembers four callbacks. Each callback is rebuilt only when the values it depends on change. It
 * then calls ReferralScreen with the current state, those callbacks and the view model's refresh
 * and retry subjects.
 */
package app.functions;

import A5.c0_2;

import I0.t1_2;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import app.invest.rebalance.InvestComposables;
import app.ui.common.WalletComposables;
import app.ui.screen.ViewActionCallback;

import com.pritatec.raf.ui.ReferFriendFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.FragmentLambda;

public final class ReferFriendComposable implements Function2 {
    public final ComposeView composeView;
    public final ReferFriendFragment fragment;

    public ReferFriendComposable(ComposeView composeView, ReferFriendFragment referFriendFragment) {
        this.composeView = composeView;
        this.fragment = referFriendFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skippingComposer;
        // A changed value whose low two bits equal 2, while the composer is skipping, means
        // nothing changed, so the whole group is skipped. For example, 2 skips, while 3 or 0
        // recomposes.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // The strategy is set again on every recomposition that is not skipped.
            ViewCompositionStrategy strategy = t1_2.a;
            ComposeView composeView = this.composeView;
            composeView.setViewCompositionStrategy(strategy);
            ReferFriendFragment referFriendFragment = this.fragment;
            // Every getValue call returns the same lazily created view model, so its state and
            // both subjects come from one instance.
            ViewModelLazy viewModelLazy = referFriendFragment.viewModel;
            State state = c2.d_2.a(((ReferralViewModel) viewModelLazy.getValue()).stateHolder, composer);
            c0_2 scope = WalletComposables.rememberBlankCallback(composer);
            // Reading the State value during composition makes this content recompose when the
            // state changes.
            ReferralState referralState = (ReferralState) state.getValue();
            io.reactivex.rxjava3.subjects.PublishSubject refreshSubject = ((ReferralViewModel) viewModelLazy.getValue()).refreshSubject;
            io.reactivex.rxjava3.subjects.PublishSubject retrySubject = ((ReferralViewModel) viewModelLazy.getValue()).retrySubject;
            Composer composerImpl = (Composer) composer;
            // Each callback is remembered and only recreated when its inputs change.
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged = composerImpl.changedInstance(referFriendFragment);
            Object action = composerImpl.rememberedValue();
            Object empty = W.l_2.a;
            // A callback is rebuilt only when its key changed or its slot still equals W.l_2.a.
            if (fragmentChanged || action == empty) {
                // Variant 1 of ReferFriendAction dismisses the fragment when invoked.
                action = new ReferFriendAction(referFriendFragment, 1);
                composerImpl.updateRememberedValue(action);
            }
            Function0 function0 = (Function0) action;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1633490746);
            // The non-short-circuit | makes both changedInstance calls run. Each call records its
            // key in the composer, and skipping the second one would shift the remembered slots.
            boolean inputsChanged = composerImpl.changedInstance(referFriendFragment) | composerImpl.changedInstance(scope);
            Object fragmentLambda = composerImpl.rememberedValue();
            if (inputsChanged || fragmentLambda == empty) {
                fragmentLambda = new FragmentLambda(29, referFriendFragment, scope);
                composerImpl.updateRememberedValue(fragmentLambda);
            }
            Function1 function1 = (Function1) fragmentLambda;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged2 = composerImpl.changedInstance(referFriendFragment);
            Object dispatcher = composerImpl.rememberedValue();
            if (fragmentChanged2 || dispatcher == empty) {
                // Shares the referral link: the tap is tracked before the chooser opens, and a
                // chooser that can't start is logged and shown as a toast.
                dispatcher = (Function1<String, Unit>) text -> {
                    referFriendFragment.getAnalyticsManager().track(null, "raf_share_link_button_tapped");
                    android.content.Context context = referFriendFragment.requireContext();
                    android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.setType("text/plain");
                    // If no activity can handle the chooser, the exception is caught here instead
                    // of leaving this callback.
                    try {
                        context.startActivity(android.content.Intent.createChooser(intent, null));
                    } catch (Exception e) {
                        timber.log.Timber.e(e, "Failed to open implicit intent with chooser: " + intent);
                        // Duration 0 is the short toast length.
                        android.widget.Toast.makeText(context, 2132018959, 0).show();
                    }
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(dispatcher);
            }
            Function1 function12 = (Function1) dispatcher;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            // This callback is keyed on the ComposeView, not the fragment.
            boolean viewChanged = composerImpl.changedInstance(composeView);
            Object viewCallback = composerImpl.rememberedValue();
            if (viewChanged || viewCallback == empty) {
                viewCallback = new ViewActionCallback(composeView, 5);
                composerImpl.updateRememberedValue(viewCallback);
            }
            Function1 function13 = (Function1) viewCallback;
            composerImpl.endReplaceGroup();
            // Passes a null modifier and a changed value of 0, so ReferralScreen gets no skip
            // hints from this call.
            InvestComposables.ReferralScreen(null, referralState, function0, function1, function12, function13, refreshSubject, retrySubject, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
