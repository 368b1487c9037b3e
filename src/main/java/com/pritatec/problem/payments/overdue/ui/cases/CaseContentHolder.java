package com.pritatec.problem.payments.overdue.ui.cases;

import tuples.ProviderTriple;
import app.checkout.ViewModelFactory;

/**
 * Wraps the given three providers as scope and adds no other state.
 */
public final class CaseContentHolder implements ViewModelFactory {
    public final ProviderTriple scope;

    public CaseContentHolder(ProviderTriple stateHolder) {
        this.scope = stateHolder;
    }
}
