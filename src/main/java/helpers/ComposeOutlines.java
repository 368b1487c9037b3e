package helpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The shrinker's outlined layout helpers under readable names. */
public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    /** Remembers the composite key hash and applies it to the node being built (q4.v_2.z). */
    public static <T> void updateKeyHash(int remembered, Composer composer, int hash, Function2<? super T, ? super Integer, Unit> block) {
        q4.v_2.z(remembered, composer, hash, block);
    }
}
