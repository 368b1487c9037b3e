package f1;

import androidx.compose.ui.unit.ConstraintsKt;

/** Compose's ConstraintsKt under its R8 name: a packs Constraints(minWidth, maxWidth, minHeight, maxHeight); l is the
 * failure for a size that Constraints can't hold. */
public abstract class b_2 {

    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static int l(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
