package app.strategy.nav;

import app.invest.ui.InvestScreen;

public final class EmptyCallback extends InvestScreen {
    /**
     * Single shared instance; the class adds nothing to InvestScreen.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
