/*
 * Attaches a test tag to a modifier by delegating to Compose's testTag.
 */
package r6;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

/** Modifier.testTag. */
public abstract class a_2 {

    public static Modifier f(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
