package com.pritatec.problem.payments.overdue.ui.cases;

import app.state.StateHolder;
import app.checkout.ViewModelFactory;

/**
 * Wraps the given state holder as scope and adds no other state.
 */
public final class CaseContentHolder implements ViewModelFactory {
    public final StateHolder scope;

    public CaseContentHolder(StateHolder stateHolder) {
        this.scope = stateHolder;
    }
}
