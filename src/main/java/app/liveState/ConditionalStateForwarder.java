package app.liveState;

import app.actions.DradaNorAction;
import app.actions.AutomatedSuitabilityAction;
import app.session.SessionEvent;
import app.session.SessionEventNone;
import app.session.SessionEventValue;

/** Maps an incoming state to a session event and forwards it to the sink. */
public final class ConditionalStateForwarder {
    public final ConstraintController source;
    public final DradaNorAction sink;

    public ConditionalStateForwarder(ConstraintController source, DradaNorAction sink) {
        this.source = source;
        this.sink = sink;
    }

    // Sends the controller's value when the state satisfies it, otherwise the empty event
    public final void forward(Object state) {
        SessionEvent event = source.isStateSatisfied(state)
                ? new SessionEventValue(source.getStateValue())
                : SessionEventNone.INSTANCE;
        // The sink is declared as DradaNorAction but must also be an
        // AutomatedSuitabilityAction. Any other sink throws ClassCastException here on the first
        // forward, after the state check has already run.
        AutomatedSuitabilityAction m = (AutomatedSuitabilityAction) sink;
        m.accept(event);
    }
}
