package layout;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * The layout modifier elements that the compiled composables create directly (what Modifier.weight and the
 * row and column align modifiers hold). The classes are internal to Compose, so Kotlin callers import these
 * functions under the class names.
 */
public abstract class LayoutElements {

    public static Modifier LayoutWeightElement(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    public static Modifier HorizontalAlignElement(Alignment.Horizontal alignment) {
        return new HorizontalAlignElement(alignment);
    }

    public static Modifier VerticalAlignElement(Alignment.Vertical alignment) {
        return new VerticalAlignElement(alignment);
    }
}
