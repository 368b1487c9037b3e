/*
 * Gives SuitabilityRiskLevel's serializer, always the shared EtfSuitabilitySerializer.INSTANCE.
 */
package app.suitability;

public final class SuitabilityRiskCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return EtfSuitabilitySerializer.INSTANCE;
    }
}
