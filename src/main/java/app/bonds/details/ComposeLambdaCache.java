/*
 * Keeps two shared p_2 values, each pairing a fixed integer key with one ComposeLambdaFunction
 * instance.
 */
package app.bonds.details;

import e0.p_2;

public abstract class ComposeLambdaCache {
    public static final p_2 contentPrimary = new p_2(false, -1491544572, ComposeLambdaFunction.contentLambda);
    public static final p_2 contentSecondary = new p_2(false, -820333277, ComposeLambdaFunction.overlayLambda);
}
