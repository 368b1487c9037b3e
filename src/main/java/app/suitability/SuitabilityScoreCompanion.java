/*
 * Gives SuitabilityScoreFlags' serializer, always the shared
 * RealEstateSuitabilitySerializer.INSTANCE.
 */
package app.suitability;

public final class SuitabilityScoreCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RealEstateSuitabilitySerializer.INSTANCE;
    }
}
