package W;

import androidx.compose.runtime.Composer;

/** Composer.Empty: the value rememberedValue() returns for an empty slot. */
public abstract class l_2 {
    public static final Object a = Composer.Companion.getEmpty();
}
