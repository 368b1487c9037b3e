package app.melvito.main;

import app.compose.lambda.ComposableLambda;

/**
 * Two shared composable lambdas, each bound to one ComposeContentFunction singleton under a fixed
 * key.
 */
public abstract class LandingButtonStyles {

    public static final ComposableLambda primaryStyle = new ComposableLambda(false, 1567689507, ComposeContentFunction.PREVIEW);
    public static final ComposableLambda secondaryStyle = new ComposableLambda(false, -605942940, ComposeContentFunction.CONTENT);
}
