package ui;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier that chains start from. */
public abstract class EmptyModifier {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    public static final Modifier.Companion instance = INSTANCE;
    public static final Modifier.Companion Empty = INSTANCE;
}
