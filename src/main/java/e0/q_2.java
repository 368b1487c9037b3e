package e0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda, tracked, for the block under key. */
public abstract class q_2 {
    public static ComposableLambda e(int key, Composer composer, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
