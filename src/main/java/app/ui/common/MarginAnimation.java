/*
 * Animates a view's bottom margin from startMargin to endMargin in proportion to the animation's
 * interpolated progress, and reapplies the layout params on every frame so the view re-lays out.
 */
package app.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class MarginAnimation extends Animation {
    public final int endMargin;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startMargin;
    public final View view;

    public MarginAnimation(View view, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, int endMargin) {
        this.view = view;
        this.layoutParams = marginLayoutParams;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view's current params are read on each frame instead of the stored layoutParams
        // field. If they are not margin params, the frame does nothing.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            int i = this.startMargin;
            // Example: start 0, end 100 and interpolated time 0.25 give 0 + (int)(100 × 0.25) =
            // 25. The cast truncates toward zero.
            marginLayoutParams.bottomMargin = i + (int) ((this.endMargin - i) * interpolatedTime);
            view.setLayoutParams(marginLayoutParams);
        }
    }
}
