/*
 * Shared image defaults: a scale of 2 and one ShapeSpec, with resize mode, built once.
 */
package app.ui.chart;

import app.shape.ShapeConstants;
import app.shape.ShapeMode;
import app.shape.ShapeSpec;

public abstract class ImageDefaults {
    public static final float defaultScale = 2;

    public static final ShapeSpec defaultPainter = new ShapeSpec(ShapeConstants.DEFAULT, 1.0f, 0.0f, ShapeMode.Resize);
}
