package com.pritatec.loans.ui;

import kotlinx.serialization.KSerializer;

public final class LoansSerializers {

    /**
     * Always returns the shared LoansTab serializer, never a new serializer.
     */
    public final KSerializer serializer() {
        return LoansTab.Companion.serializer();
    }
}
