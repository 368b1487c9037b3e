package E;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** ColumnScopeInstance: the weight modifier of a column child (filling its share). */
public abstract class A_2 {
    public static Modifier a(Modifier modifier, float weight) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
