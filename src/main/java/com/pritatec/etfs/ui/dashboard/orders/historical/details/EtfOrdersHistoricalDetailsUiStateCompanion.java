package com.pritatec.etfs.ui.dashboard.orders.historical.details;

import kotlinx.serialization.KSerializer;

public final class EtfOrdersHistoricalDetailsUiStateCompanion {
    /**
     * Returns the shared INSTANCE field rather than creating a new serializer each call.
     */
    public final KSerializer serializer() {
        return EtfOrdersHistoricalDetailsUiStateSerializer.INSTANCE;
    }
}
