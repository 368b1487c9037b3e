package E;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScopeInstance: the row scope and its weight modifier (filling its share). */
public abstract class m0_2 {
    public static final RowScopeInstance a = RowScopeInstance.INSTANCE;

    public static Modifier b(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
