/*
 * Gives SuitabilityFlags' serializer, always the shared BondsSuitabilitySerializer.INSTANCE.
 */
package app.suitability;

public final class SuitabilityFlagsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return BondsSuitabilitySerializer.INSTANCE;
    }
}
