/*
 * Both methods pass their arguments unchanged to E.x_2.a and return its result, so
 * columnMeasurePolicy and measurePolicy give the same policy for the same arrangement, alignment,
 * composer and flags.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a Column, under the names the compiled columns use. */
public abstract class Columns {

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return E.x_2.a(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return E.x_2.a(arrangement, alignment, composer, changed);
    }
}
