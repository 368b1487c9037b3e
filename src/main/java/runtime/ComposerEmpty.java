package runtime;

import androidx.compose.runtime.Composer;

/**
 * Composer.Empty, the value rememberedValue() returns for an empty slot, under the names the compiled
 * composables read it by.
 */
public abstract class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = EMPTY;
    public static final Object INSTANCE = EMPTY;
    public static final Object empty = EMPTY;
    public static final Object marker = EMPTY;
    public static final Object value = EMPTY;
}
