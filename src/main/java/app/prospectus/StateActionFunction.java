/*
 * Bundles three ProspectusFragment actions into one Kotlin Function0, picked by a selector fixed
 * at construction. Selector 0 returns the result of createContent, 1 calls updateState with all
 * false, and any other value does the same update and then notifies the callbacks.
 */
package app.prospectus;

import app.ui.state.ActionCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionFunction implements Function0 {
    public final int selector;
    public final ProspectusFragment owner;

    public StateActionFunction(ProspectusFragment prospectusFragment, int selector) {
        this.selector = selector;
        this.owner = prospectusFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.owner.createContent();
            case 1:
                this.owner.updateState(false, false, false);
                return Unit.INSTANCE;
            default:
                ProspectusFragment prospectusFragment = this.owner;
                prospectusFragment.updateState(false, false, false);
                // callbacksRef may hold nothing, in which case onConfirm is skipped but the state
                // update above has already run.
                ActionCallbacks actionCallbacks = (ActionCallbacks) prospectusFragment.callbacksRef.get();
                if (actionCallbacks != null) {
                    actionCallbacks.onConfirm();
                }
                return Unit.INSTANCE;
        }
    }
}
