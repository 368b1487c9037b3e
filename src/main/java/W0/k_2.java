/*
 * Copies the nine standard weights of FontWeight.Companion into static fields, set once when the
 * class initialises.
 */
package W0;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion's weights, W100 (a) to W900 (i). */
public abstract class k_2 {
    /**
     * Each later letter is 100 heavier, so a is 100.
     */
    public static final FontWeight a = FontWeight.Companion.getW100();
    public static final FontWeight b = FontWeight.Companion.getW200();
    public static final FontWeight c = FontWeight.Companion.getW300();
    /**
     * d is 400, the normal weight; g, at 700, is bold.
     */
    public static final FontWeight d = FontWeight.Companion.getW400();
    public static final FontWeight e = FontWeight.Companion.getW500();
    public static final FontWeight f = FontWeight.Companion.getW600();
    public static final FontWeight g = FontWeight.Companion.getW700();
    public static final FontWeight h = FontWeight.Companion.getW800();
    public static final FontWeight i = FontWeight.Companion.getW900();
}
