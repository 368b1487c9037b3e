package e0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda, tracked, for the block under key, in the callers' p_2 shape. */
public abstract class q_2 {
    public static p_2 e(int key, Composer composer, Object block) {
        return new p_2(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
    }
}
