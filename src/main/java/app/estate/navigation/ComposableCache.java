/*
 * Holds two ComposableLambda wrappers built once when the class loads: one around the
 * ContentLambda that draws nothing and one around the icon banner content. Each has its own fixed
 * key, so every caller shares the same two instances.
 */
package app.estate.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda iconLambda;
    public static final ComposableLambda noopLambda;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-915023724, false, ContentLambda.noopContent);
        noopLambda = composableLambda;
        ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(412080371, false, ContentLambda.iconContent);
        iconLambda = composableLambda2;
    }
}
