/*
 * Creates four composable lambda singletons once, at class load, each pairing a fixed integer key
 * with a renderer: three SpacerItemRenderer constants and IconContent's shared instance.
 */
package app.overview2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(910219666, false, SpacerItemRenderer.SPACER_32_DEFAULT);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-903573037, false, SpacerItemRenderer.SPACER_16);
    /**
     * Wraps IconContent.instance, whose body draws a banner with a drawable painter and the
     * success color.
     */
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-1421173681, false, IconContent.instance);
    public static final ComposableLambda messageLambda = ComposableLambdaKt.composableLambdaInstance(695664364, false, SpacerItemRenderer.SPACER_32);
}
