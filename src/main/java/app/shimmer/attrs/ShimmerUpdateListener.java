/*
 * Animator listener that stores the animated integer plus a fixed offset into the layout's c field
 * every frame, repainting only when that position plus the highlight length is not negative.
 */
package app.shimmer.attrs;

import android.animation.ValueAnimator;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final ShimmerLayout layout;
    public final int offset;
    public final int highlightLength;

    public ShimmerUpdateListener(ShimmerLayout shimmerLayout, int offset, int highlightLength) {
        this.layout = shimmerLayout;
        this.offset = offset;
        this.highlightLength = highlightLength;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values or this cast throws. Example: value -50, offset
        // 10 gives -40; with highlightLength 30 the sum is -10, so no redraw.
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue() + this.offset;
        ShimmerLayout shimmerLayout = this.layout;
        shimmerLayout.c = value;
        // Only redraw once the highlight has entered the visible area.
        if (shimmerLayout.c + this.highlightLength >= 0) {
            shimmerLayout.invalidate();
        }
    }
}
