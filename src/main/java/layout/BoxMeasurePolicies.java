package layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a Box, under the name the compiled composables use. */
public abstract class BoxMeasurePolicies {
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return E.q_2.d(alignment, propagateMinConstraints);
    }
}
