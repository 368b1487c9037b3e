/*
 * An error variant of CaseState whose only data is the retrying flag.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

public final class CaseErrorState extends CaseState {
    /**
     * Equality and hash depend on this flag alone.
     */
    public final boolean retrying;

    public CaseErrorState(boolean retrying) {
        super();
        this.retrying = retrying;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaseErrorState)) {
            return false;
        }
        CaseErrorState that = (CaseErrorState) other;
        // The class is final, so instanceof here accepts only CaseErrorState; two instances with
        // the same flag compare equal.
        return this.retrying == that.retrying;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(retrying);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(new StringBuilder("Error(retrying="), retrying, ")");
    }
}
