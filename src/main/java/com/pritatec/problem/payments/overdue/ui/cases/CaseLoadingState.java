/*
 * A loading variant of CaseState with no fields and one shared instance.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

public final class CaseLoadingState extends CaseState {
    public static final CaseLoadingState instance = new CaseLoadingState();

    public CaseLoadingState() {
        super();
    }
}
