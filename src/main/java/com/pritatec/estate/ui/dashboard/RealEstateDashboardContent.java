/*
 * Provides the Compose body for the real-estate dashboard fragment. Each call either skips, when
 * the flags and the composer allow it, or does the full work. The full path reads the view model's
 * state and its effects and retry subjects, and remembers six handlers bound to the fragment in
 * the composer's slots. It then passes everything to AppHelpers.screenContent.
 */
package com.pritatec.estate.ui.dashboard;

import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModelLazy;

import app.ui.util.AppHelpers;

import com.pritatec.core.utils.ext.DelegatingFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RealEstateDashboardContent implements Function2 {
    /**
     * Captured once, and every remembered handler is keyed on this instance through
     * changedInstance.
     */
    public final RealEstateDashboardFragment fragment;

    public RealEstateDashboardContent(RealEstateDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // Only the low two bits of the flags decide skipping: flags of 6 give 6 & 3 = 2, which
        // skips when the composer is skipping, while 3 or 0 always run the body.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            RealEstateDashboardFragment fragment = this.fragment;
            ViewModelLazy viewModelLazy = fragment.viewModel;
            // The returned State is read once below, so this pass renders the state value current
            // at that moment.
            State stateHolder = c2.d_2.a(((RealEstateDashboardViewModel) viewModelLazy.getValue()).state, composer);
            io.reactivex.rxjava3.subjects.PublishSubject retrySubject = ((RealEstateDashboardViewModel) viewModelLazy.getValue()).retrySubject;
            DashboardState dashboardState = (DashboardState) stateHolder.getValue();
            io.reactivex.rxjava3.subjects.PublishSubject effects = ((RealEstateDashboardViewModel) viewModelLazy.getValue()).effects;
            Composer impl = (Composer) composer;

            // Each handler is remembered and only recreated when the fragment changes.
            impl.startReplaceGroup(5004770);
            boolean changed = impl.changedInstance(fragment);
            Object remembered = impl.rememberedValue();
            // Compared against the remembered value to detect a slot that holds nothing yet, as on
            // the first pass.
            Object empty = W.l_2.a;
            if (changed || remembered == empty) {
                // Modes 1 to 5 give five distinct handlers, and their order here fixes which
                // DashboardClicks parameter each one fills.
                remembered = new DashboardActions(fragment, 1);
                impl.updateRememberedValue(remembered);
            }
            Function1 firstAction = (Function1) remembered;
            impl.endReplaceGroup();

            // Every startReplaceGroup must be closed by endReplaceGroup in the same order on each
            // pass, or the remembered slots stop lining up with these calls.
            impl.startReplaceGroup(5004770);
            changed = impl.changedInstance(fragment);
            remembered = impl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new DashboardActions(fragment, 2);
                impl.updateRememberedValue(remembered);
            }
            Function1 secondAction = (Function1) remembered;
            impl.endReplaceGroup();

            impl.startReplaceGroup(5004770);
            changed = impl.changedInstance(fragment);
            remembered = impl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new DashboardActions(fragment, 3);
                impl.updateRememberedValue(remembered);
            }
            Function1 thirdAction = (Function1) remembered;
            impl.endReplaceGroup();

            impl.startReplaceGroup(5004770);
            changed = impl.changedInstance(fragment);
            remembered = impl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new DashboardActions(fragment, 4);
                impl.updateRememberedValue(remembered);
            }
            Function1 fourthAction = (Function1) remembered;
            impl.endReplaceGroup();

            impl.startReplaceGroup(5004770);
            changed = impl.changedInstance(fragment);
            remembered = impl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new DashboardActions(fragment, 5);
                impl.updateRememberedValue(remembered);
            }
            Function1 fifthAction = (Function1) remembered;
            impl.endReplaceGroup();

            // Arguments are positional, and all five share the Function1 type, so swapping two
            // would wire a handler to the wrong click without a compile error.
            DashboardClicks clicks = new DashboardClicks(firstAction, secondAction, thirdAction, fourthAction, fifthAction);

            impl.startReplaceGroup(5004770);
            changed = impl.changedInstance(fragment);
            remembered = impl.rememberedValue();
            if (changed || remembered == empty) {
                // A separate no-argument handler in its own remembered slot, created with mode 4
                // of DelegatingFunction0.
                remembered = new DelegatingFunction0(fragment, 4);
                impl.updateRememberedValue(remembered);
            }
            Function0 noArgAction = (Function0) remembered;
            impl.endReplaceGroup();

            AppHelpers.screenContent(dashboardState, clicks, noArgAction, effects, retrySubject, impl, 0);
        }

        return Unit.INSTANCE;
    }
}
