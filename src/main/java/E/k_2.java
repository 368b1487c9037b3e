/*
 * Eight static fields copy Compose's Arrangement presets once, at class initialisation: a and b
 * serve rows, c and d columns.
 */
package E;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's fixed arrangements, in their declaration order. */
public abstract class k_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getBottom();
    /**
     * Center and the three spacing presets are HorizontalOrVertical, so e to h fit either a Row or
     * a Column.
     */
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.HorizontalOrVertical g = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.HorizontalOrVertical h = Arrangement.INSTANCE.getSpaceAround();
}
