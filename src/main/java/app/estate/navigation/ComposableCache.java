package app.estate.navigation;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * These lambdas are built once at class initialisation and shared. Each keeps a fixed key that
 * must stay unique.
 */
public abstract class ComposableCache {
    public static final ComposableLambda iconLambda;
    public static final ComposableLambda noopLambda;

    static {
        ComposableLambda composableLambda = new ComposableLambda(false, -915023724, ContentLambda.noopContent);
        noopLambda = composableLambda;
        ComposableLambda composableLambda2 = new ComposableLambda(false, 412080371, ContentLambda.iconContent);
        iconLambda = composableLambda2;
    }
}
