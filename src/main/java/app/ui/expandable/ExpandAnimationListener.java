/*
 * Keeps an ExpandableLayout's state field in step with one animation toward targetState. At the
 * start it sets state 1 for target 0 and 2 otherwise, and a normal end sets 0 or 3 and applies the
 * target expansion. A cancel only sets a flag, because Animator still calls onAnimationEnd
 * afterwards, and that end then leaves the layout untouched.
 */
package app.ui.expandable;

import android.animation.Animator;

import com.pritatec.core.ui.expandable.ExpandableLayout;

public final class ExpandAnimationListener implements Animator.AnimatorListener {
    public boolean cancelled;
    public final ExpandableLayout layout;
    public final int targetState;

    public ExpandAnimationListener(ExpandableLayout layoutParam, int state) {
        this.layout = layoutParam;
        this.targetState = state;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int state = 0;
        // The flag is never cleared, so every later end on this instance is skipped too.
        if (!this.cancelled) {
            int state2 = this.targetState;
            if (state2 == 0) {
                state = 0;
            } else {
                state = 3;
            }
            ExpandableLayout view = this.layout;
            view.state = state;
            view.setExpansion(state2);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int state = this.targetState;
        int state2 = state == 0 ? 1 : 2;
        ExpandableLayout view = this.layout;
        view.state = state2;
    }
}
