package graphics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Compose colour and shape values that the compiled composables take from one holder. */
public abstract class BrushUtils {

    /** The rectangle shape that backgrounds and clips use by default. */
    public static final Shape RECTANGLE_SHAPE = RectangleShapeKt.getRectangleShape();
    public static final Shape defaultShape = RECTANGLE_SHAPE;
    public static final Shape defaultBrush = RECTANGLE_SHAPE;

    /** An ARGB colour such as 0xFF707981 as the packed value of a Compose Color. */
    public static long packLong(long argb) {
        return ColorKt.Color(argb);
    }
}
