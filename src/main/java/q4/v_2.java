package q4;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The write half of Updater.set for the composite key hash: remembers the hash and applies it to the node. */
public abstract class v_2 {

    public static <T> void z(int remembered, Composer composer, int hash, Function2<? super T, ? super Integer, Unit> block) {
        composer.updateRememberedValue(remembered);
        composer.apply(hash, block);
    }
}
