package app.strategy.creation;

import com.pritatec.core.utils.ext.HandlerExtKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as a one-argument callback that takes a Boolean and schedules a SnackBarAnimator on the
 * fragment through HandlerExtKtKt.postDelayedSafely with 200L. mode picks the animator's last
 * argument: 0 for mode 0, and 1 for any other mode.
 */
public final class SwitcherToggleAction implements Function1 {
    public final int mode;
    public final InvestmentPerLoanFragment target;

    public SwitcherToggleAction(InvestmentPerLoanFragment view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        // Example: mode 0 builds SnackBarAnimator(isChecked, view, 0). Mode 1, 2 or -3 all reach
        // default and build it with 1.
        switch (mode) {
            case 0: {
                // A non-Boolean argument throws ClassCastException here. A null argument passes
                // the cast and is handed on as null.
                final Boolean isChecked = (Boolean) object;
                final InvestmentPerLoanFragment view = this.target;
                HandlerExtKtKt.postDelayedSafely(view, 200L, new SnackBarAnimator(isChecked, view, 0));
                // invoke always returns Unit.INSTANCE once the work is posted, so the caller gets
                // no result from the animator.
                return Unit.INSTANCE;
            }
            default: {
                final Boolean isChecked = (Boolean) object;
                final InvestmentPerLoanFragment view = this.target;
                HandlerExtKtKt.postDelayedSafely(view, 200L, new SnackBarAnimator(isChecked, view, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
