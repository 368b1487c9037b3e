/*
 * An RxJava Action that pushes Unit into the owner view model's portfolioUpdates subject when run.
 */
package app.strategy.nav;

import kotlin.Unit;

public final class EmitUnitRunnable implements io.reactivex.rxjava3.functions.Action {

    public final int kind;
    public final ManagePortfoliosViewModel owner;

    public EmitUnitRunnable(ManagePortfoliosViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // All three branches do the same thing, so kind does not change the outcome; any value
        // other than 0 or 1 falls to default.
        switch (kind) {
            case 0: {
                owner.portfolioUpdates.onNext(Unit.INSTANCE);
                break;
            }
            case 1: {
                owner.portfolioUpdates.onNext(Unit.INSTANCE);
                break;
            }
            default: {
                owner.portfolioUpdates.onNext(Unit.INSTANCE);
            }
        }
    }
}
