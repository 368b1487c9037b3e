/*
 * Measures every child with the incoming constraints and sizes the layout to the largest width and
 * the largest height among them. The placeables are handed to a SpringAnimator built with 4.
 */
package app.ui.window;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import layout.SpringAnimator;

import unit.ConstraintsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy {
    public static final RowMeasurePolicy INSTANCE = new RowMeasurePolicy();

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List list, long constraints) {
        ArrayList placeables = new ArrayList(list.size());
        int size = ((Collection) list).size();
        int maxHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < size; i++) {
            Placeable placeable = ((Measurable) list.get(i)).x(constraints);
            // Example: children of 50 by 30 and 20 by 70 give a layout of 50 by 70.
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);
            placeables.add(placeable);
        }
        // Without children the size comes from the constraints alone.
        if (list.isEmpty()) {
            // The loop left both values at 0 here. BoxMeasurePolicy instead keeps 0 by 0 when
            // there are no children.
            maxWidth = ConstraintsHelper.widthOf(constraints);
            maxHeight = ConstraintsHelper.heightOf(constraints);
        }
        return MeasureScope.Y(measureScope, maxWidth, maxHeight, new SpringAnimator(4, placeables));
    }
}
