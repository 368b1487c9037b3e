/*
 * Measures children stacked in one box. Each child is measured with the incoming constraints, and
 * the layout takes the largest width and the largest height. No children give a result of 0 by 0,
 * one child gives its own size with a PlaceableLayout, and more children use a SpringAnimator over
 * the whole list.
 */
package app.ui.window;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import layout.SpringAnimator;

import placement.PlaceableLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List list, long constraints) {
        int size = list.size();
        if (size == 0) {
            // The constraints are ignored here, unlike in RowMeasurePolicy, which sizes an empty
            // list from them.
            return MeasureScope.Y(measureScope, 0, 0, DropDownCountryFragmentBinding.emptyLayout);
        }
        if (size != 1) {
            ArrayList placeables = new ArrayList(list.size());
            int count = ((Collection) list).size();
            int maxWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < count; i++) {
                Placeable placeable = ((Measurable) list.get(i)).x(constraints);
                maxWidth = Math.max(maxWidth, placeable.width);
                maxHeight = Math.max(maxHeight, placeable.height);
                placeables.add(placeable);
            }
            // Width and height may come from different children. For example, children of 100 by
            // 40 and 60 by 80 give a layout of 100 by 80.
            return MeasureScope.Y(measureScope, maxWidth, maxHeight, new SpringAnimator(5, placeables));
        }
        Placeable single = ((Measurable) list.get(0)).x(constraints);
        return MeasureScope.Y(measureScope, single.width, single.height, new PlaceableLayout(single, 10));
    }
}
