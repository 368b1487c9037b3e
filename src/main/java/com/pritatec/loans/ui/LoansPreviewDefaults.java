/*
 * Concrete LoansPreviewState subclass whose single shared instance is INSTANCE.
 */
package com.pritatec.loans.ui;

public final class LoansPreviewDefaults extends LoansPreviewState {
    public static final LoansPreviewDefaults INSTANCE = new LoansPreviewDefaults();
}
