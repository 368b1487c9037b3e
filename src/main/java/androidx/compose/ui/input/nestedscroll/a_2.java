/*
 * Links a modifier into nested scrolling through Compose's nestedScroll.
 */
package androidx.compose.ui.input.nestedscroll;

import androidx.compose.ui.Modifier;

/** NestedScrollModifierKt.nestedScroll. */
public abstract class a_2 {
    /**
     * The dispatcher lets this node send its own scroll events to its parents.
     */
    public static Modifier a(Modifier modifier, NestedScrollConnection connection, NestedScrollDispatcher dispatcher) {
        return NestedScrollModifierKt.nestedScroll(modifier, connection, dispatcher);
    }
}
