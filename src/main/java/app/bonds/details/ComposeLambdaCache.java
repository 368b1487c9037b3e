package app.bonds.details;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps each lambda once so every composition reuses the same instance and key.
 */
public abstract class ComposeLambdaCache {
    public static final ComposableLambda contentPrimary = new ComposableLambda(false, -1491544572, ComposeLambdaFunction.contentLambda);
    public static final ComposableLambda contentSecondary = new ComposableLambda(false, -820333277, ComposeLambdaFunction.overlayLambda);
}
