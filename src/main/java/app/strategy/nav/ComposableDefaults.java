/*
 * A single shared PortfolioState subclass instance, created when the class loads.
 */
package app.strategy.nav;

public final class ComposableDefaults extends PortfolioState {

    public static final ComposableDefaults instance = new ComposableDefaults();
}
