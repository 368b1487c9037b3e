/*
 * Overrides onNoOp to give the view one system gesture exclusion rect from 0,0 to width,height,
 * replacing whatever list the view had before.
 */
package app.ui.window;

import android.graphics.Rect;

import app.shared.SharedHelpers;

import kotlin.collections.CollectionsKt;

public final class GestureExclusionRectApplier extends SharedHelpers {
    @Override
    public final void onNoOp(BondInvestmentRow view, int width, int height) {
        view.setSystemGestureExclusionRects(
                CollectionsKt.mutableListOf(new Rect[]{new Rect(0, 0, width, height)}));
    }

    public GestureExclusionRectApplier(int i) {
        super(i);
    }
}
