package com.pritatec.etfs.ui.dashboard.orders.historical.details;

import kotlinx.serialization.KSerializer;

public final class EtfOrdersHistoricalDetailsUiStateCompanion {
    /**
     * Returns the state's generated serializer, one shared instance rather than a new one each call.
     */
    public final KSerializer serializer() {
        return EtfOrdersHistoricalDetailsUiState.Companion.serializer();
    }
}
