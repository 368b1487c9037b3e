package app.suitability;

public final class SuitabilityRiskCompanion {
    /**
     * Returns EtfSuitabilitySerializer, whose descriptor SuitabilityRiskLevel uses when fields are
     * missing.
     */
    public final Rf.a_2 serializer() {
        return EtfSuitabilitySerializer.INSTANCE;
    }
}
