/*
 * Positions a popup from its anchor's top-left corner plus a fixed packed offset, with x in the
 * high 32 bits and y in the low 32. Each axis goes through calculateScrollOffset against the
 * content and window size; x honors layout direction, y always passes true.
 */
package app.ui3;

import app.ui.util.AppHelpers;

import app.ui.window.PositionProvider;

import app.unit.IntRect;
import app.unit.LayoutDirection;

public final class PopupPositionProvider implements PositionProvider {
    public final long offset;

    public PopupPositionProvider(long offset) {
        this.offset = offset;
    }

    // Packs the resolved x into the high 32 bits and y into the low 32 bits.
    @Override
    public final long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        int windowWidth = (int) (windowSize >> 32);
        int contentWidth = (int) (popupContentSize >> 32);
        int x = anchorBounds.left + ((int) (this.offset >> 32));
        int resolvedX = AppHelpers.calculateScrollOffset(layoutDirection == LayoutDirection.Ltr, x, contentWidth, windowWidth);
        int y = anchorBounds.top + ((int) (this.offset & 4294967295L));
        int resolvedY = AppHelpers.calculateScrollOffset(true, y, (int) (popupContentSize & 4294967295L), (int) (windowSize & 4294967295L));
        // Masking resolvedY stops a negative y from sign-extending over x; for example, y = -1
        // would otherwise set all the high bits.
        return ((long) resolvedX << 32) | (resolvedY & 4294967295L);
    }
}
