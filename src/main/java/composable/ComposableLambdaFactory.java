/*
 * Three differently named entry points make the same call, so each returns the remembered, tracked
 * composable lambda for the key at the current place in the composition.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda(key, tracked = true, block): the composable lambda kept in the composition under key. */
public abstract class ComposableLambdaFactory {

    /**
     * The key must stay the same across recompositions at a call site. There, the remembered
     * lambda comes back with its block updated, rather than a new lambda.
     */
    public static ComposableLambda create(int key, Composer composer, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda remember(int key, Composer composer, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda composableLambda(int key, Composer composer, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
