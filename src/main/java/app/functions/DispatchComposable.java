/*
 * A Compose content function that renders one of three screens from arguments captured at
 * construction time. Variant 0 renders ReferralScreen, variant 1 renders OverdueCaseDialog, and
 * variant 2 renders PortfolioSection. view, model, dataValue, estimatedRate, onAction, buttonText,
 * state and onClick are shared slots whose types change with variant. In each branch, invoke casts
 * the slots back and passes them in the same order the matching constructor received them. The
 * last int argument of every constructor is not stored.
 */
package app.functions;

import androidx.compose.runtime.Composer;

import i0.p_2;
import androidx.compose.ui.Modifier;

import app.overview2.Content;
import app.story.analytics.StoryScreenTracker;
import app.ui.common.WalletComposables;
import app.ui.common.WelcomeUi;
import app.invest.rebalance.InvestComposables;

import com.pritatec.problem.payments.overdue.ui.cases.CaseState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2 {
    /**
     * Chooses the branch in invoke. Any value other than 0 or 1 renders PortfolioSection.
     */
    public final int variant;
    public final Object buttonText;
    public final Function1 estimatedRate;
    public final Object model;
    public final Object onAction;
    public final Object onClick;
    public final Object state;
    public final Function dataValue;
    public final Object view;

    /**
     * The last int is ignored, and this variant later passes a fixed 1 to W.c_2.u.
     */
    public DispatchComposable(p_2 modifier, ReferralState referralState, Function0 function0, Function1 function1, Function1 function12, Function1 function13, io.reactivex.rxjava3.subjects.PublishSubject subject, io.reactivex.rxjava3.subjects.PublishSubject subject2, int i) {
        this.variant = 0;
        this.view = modifier;
        this.model = referralState;
        // The first callback goes into dataValue rather than estimatedRate, and estimatedRate gets
        // the first Function1.
        this.dataValue = function0;
        this.estimatedRate = function1;
        this.onAction = function12;
        this.buttonText = function13;
        this.state = subject;
        this.onClick = subject2;
    }

    /**
     * The six Function1 values fill estimatedRate, onAction, buttonText, dataValue, state and
     * onClick in that order. invoke reads them back in the same order.
     */
    public DispatchComposable(Modifier modifier, Content content, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int i) {
        this.variant = 2;
        this.view = modifier;
        this.model = content;
        this.estimatedRate = function1;
        this.onAction = function12;
        this.buttonText = function13;
        this.dataValue = function14;
        this.state = function15;
        this.onClick = function16;
    }

    /**
     * Two strings and a tracker go into untyped slots: onAction holds the first string, buttonText
     * the second, and model the tracker.
     */
    public DispatchComposable(CaseState caseState, Function0 function0, io.reactivex.rxjava3.subjects.PublishSubject subject, StoryScreenTracker storyScreenTracker, String str, Function1 function1, String str2, io.reactivex.rxjava3.subjects.PublishSubject subject2, int i) {
        this.variant = 1;
        this.view = caseState;
        this.dataValue = function0;
        this.state = subject;
        this.model = storyScreenTracker;
        this.onAction = str;
        this.estimatedRate = function1;
        this.buttonText = str2;
        this.onClick = subject2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes the constant 1 to W.c_2.u, not a stored value.
                InvestComposables.ReferralScreen((p_2) this.view, (ReferralState) this.model, (Function0) this.dataValue, this.estimatedRate, (Function1) this.onAction, (Function1) this.buttonText, (io.reactivex.rxjava3.subjects.PublishSubject) this.state, (io.reactivex.rxjava3.subjects.PublishSubject) this.onClick, composer, W.c_2.u(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                WelcomeUi.OverdueCaseDialog((CaseState) this.view, (Function0) this.dataValue, (io.reactivex.rxjava3.subjects.PublishSubject) this.state, (StoryScreenTracker) this.model, (String) this.onAction, this.estimatedRate, (String) this.buttonText, (io.reactivex.rxjava3.subjects.PublishSubject) this.onClick, composer2, W.c_2.u(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // This branch passes the constant 7 to W.c_2.u, where the other two pass 1.
                WalletComposables.PortfolioSection((Modifier) this.view, (Content) this.model, this.estimatedRate, (Function1) this.onAction, (Function1) this.buttonText, (Function1) this.dataValue, (Function1) this.state, (Function1) this.onClick, composer3, W.c_2.u(7));
                return Unit.INSTANCE;
        }
    }
}
