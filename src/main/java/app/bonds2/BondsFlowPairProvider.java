/*
 * A ViewModelFactory that keeps the BondsFlowPair passed to its constructor.
 */
package app.bonds2;

import app.checkout.ViewModelFactory;

public final class BondsFlowPairProvider implements ViewModelFactory {
    public final BondsFlowPair pair;

    public BondsFlowPairProvider(BondsFlowPair pair) {
        this.pair = pair;
    }
}
