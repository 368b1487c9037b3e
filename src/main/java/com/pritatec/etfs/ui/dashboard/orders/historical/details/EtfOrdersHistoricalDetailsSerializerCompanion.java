package com.pritatec.etfs.ui.dashboard.orders.historical.details;

import kotlinx.serialization.KSerializer;

public final class EtfOrdersHistoricalDetailsSerializerCompanion {
    /**
     * Returns Holding's generated serializer. No new serializer is created per call.
     */
    public final KSerializer serializer() {
        return EtfOrdersHistoricalDetailsUiState.Holding.Companion.serializer();
    }
}
