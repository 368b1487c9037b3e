package com.pritatec.loans.ui;

import kotlinx.serialization.KSerializer;

public final class LoansSerializers {

    /**
     * Always returns the shared LoansTabSerializer.INSTANCE, never a new serializer.
     */
    public final KSerializer serializer() {
        return LoansTabSerializer.INSTANCE;
    }
}
