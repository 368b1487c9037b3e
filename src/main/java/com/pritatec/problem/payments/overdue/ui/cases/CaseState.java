/*
 * Abstract base for case screen states, with no state of its own.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

public abstract class CaseState {
    public CaseState() {
    }
}
