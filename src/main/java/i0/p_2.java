package i0;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier that chains start from. */
public abstract class p_2 {
    public static final Modifier.Companion a = Modifier.Companion;
}
