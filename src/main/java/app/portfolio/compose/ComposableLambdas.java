/*
 * Holds two e0.p_2 values, built once when the class loads, that wrap the ComposeContentLambda and
 * PortfolioItemContentLambda singletons.
 */
package app.portfolio.compose;

public abstract class ComposableLambdas {
    public static final e0.p_2 composeContentLambda = new e0.p_2(false, 638558996, ComposeContentLambda.INSTANCE);
    public static final e0.p_2 portfolioItemContentLambda = new e0.p_2(false, -1671048791, PortfolioItemContentLambda.INSTANCE);
}
