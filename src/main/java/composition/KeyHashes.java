package composition;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The write half of Updater.set for a layout node's composite key hash, as the compiled composables call it. */
public abstract class KeyHashes {

    /** Remembers the hash in the slot table and applies it to the current node through block. */
    public static <T> void updateCompositeKeyHash(int remembered, Composer composer, int hash,
            Function2<? super T, ? super Integer, Unit> block) {
        composer.updateRememberedValue(remembered);
        composer.apply(hash, block);
    }
}
