package R;

import androidx.compose.runtime.CompositionLocal;

/**
 * Composition local for tokens, with its default taken from ThemeDefaults.k.
 */
public abstract class LocalTokensHolder {
    public static final CompositionLocal localTokens = new CompositionLocal(ThemeDefaults.k);
}
