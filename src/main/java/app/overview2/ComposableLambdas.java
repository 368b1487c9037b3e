package app.overview2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Each lambda is created once at class load and then shared. Every one has a distinct numeric key.
 */
public abstract class ComposableLambdas {
    /**
     * actionLambda uses SPACER_32_DEFAULT, whereas messageLambda uses SPACER_32.
     */
    public static final ComposableLambda actionLambda = new ComposableLambda(false, 910219666, SpacerItemRenderer.SPACER_32_DEFAULT);
    public static final ComposableLambda footerLambda = new ComposableLambda(false, -903573037, SpacerItemRenderer.SPACER_16);
    public static final ComposableLambda iconLambda = new ComposableLambda(false, -1421173681, IconContent.instance);
    public static final ComposableLambda messageLambda = new ComposableLambda(false, 695664364, SpacerItemRenderer.SPACER_32);
}
