/*
 * Static helpers that add foundation elements for background, focus, hover and scrolling to a
 * caller's Modifier. Each helper returns modifier.then(...), so the new element follows whatever
 * the incoming chain already holds. No state is shared between the helpers, and they can be called
 * in any order.
 */
package androidx.compose.foundation;

import app.dispatch.Orientation2;
import app.dispatch.SpringAnimator;
import app.dispatch.StrategyOverviewStatisticsItemBinding;

import app.ui.common.ComposeUtils;

import androidx.compose.ui.graphics.Shape;

import inspection.InspectorDefaults;

import interaction.CoroutineJob;
import androidx.compose.foundation.interaction.InteractionSource;

import modifier.ComposeModifiers;
import androidx.compose.ui.Modifier;

import relocation.ViewSpec;

import visual.ContentPaddingState;
import visual.ScrollClipShapes;
import visual.ScrollConstants;

public abstract class a_2 {

    public static final Modifier a(Modifier modifier, long color, Shape shape) {
        // The background element takes InspectorDefaults.EMPTY as its inspector information, next
        // to the color and shape.
        return modifier.then(new BackgroundElement(color, shape, InspectorDefaults.EMPTY));
    }

    public static final Modifier b(Modifier modifier, boolean enabled, CoroutineJob coroutineJob) {
        // When enabled is false, the ComposeModifiers.INSTANCE companion is appended in place of a
        // FocusableElement, and coroutineJob goes unused.
        return modifier.then(enabled ? new FocusableElement(coroutineJob) : ComposeModifiers.INSTANCE);
    }

    public static Modifier c(Modifier modifier, CoroutineJob coroutineJob) {
        return modifier.then(new HoverableElement(coroutineJob));
    }

    /**
     * Appends two elements in this order: a graphics layer clipped to the shape for the
     * orientation, then a ScrollingContainerElement built from the remaining arguments.
     */
    public static final Modifier d(Modifier modifier, StrategyOverviewStatisticsItemBinding strategyOverviewStatisticsItemBinding, Orientation2 orientation2, boolean enabled, SpringAnimator springAnimator, InteractionSource interactionSource, boolean reverseDirection, ContentPaddingState contentPaddingState, ViewSpec viewSpec) {
        float constant = ScrollConstants.VALUE;
        // Any orientation other than Vertical, null included, takes the HORIZONTAL clip shape. The
        // element constructor takes its arguments in its own order: enabled and reverseDirection
        // go last, after viewSpec and contentPaddingState.
        return modifier.then(orientation2 == Orientation2.Vertical ? ComposeUtils.graphicsLayerWithColor(ComposeModifiers.INSTANCE, ScrollClipShapes.VERTICAL) : ComposeUtils.graphicsLayerWithColor(ComposeModifiers.INSTANCE, ScrollClipShapes.HORIZONTAL)).then(new ScrollingContainerElement(springAnimator, orientation2, strategyOverviewStatisticsItemBinding, interactionSource, viewSpec, contentPaddingState, enabled, reverseDirection));
    }

}
