/*
 * Returns the single YearItemSerializer instance as the kotlinx serializer for this provider.
 */
package com.pritatec.problem.payments.overdue.ui.updates;

import kotlinx.serialization.KSerializer;

public final class PaymentUpdatesSerializerProvider {
    public final KSerializer serializer() {
        return YearItemSerializer.INSTANCE;
    }
}
