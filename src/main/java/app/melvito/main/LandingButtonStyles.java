/*
 * Wraps the two ComposeContentFunction instances as composable lambdas: primaryStyle uses PREVIEW,
 * which draws nothing, and secondaryStyle uses CONTENT, which draws the icon.
 */
package app.melvito.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LandingButtonStyles {

    public static final ComposableLambda primaryStyle = ComposableLambdaKt.composableLambdaInstance(1567689507, false, ComposeContentFunction.PREVIEW);
    public static final ComposableLambda secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-605942940, false, ComposeContentFunction.CONTENT);
}
