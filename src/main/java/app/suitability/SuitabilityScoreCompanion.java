package app.suitability;

public final class SuitabilityScoreCompanion {
    /**
     * Returns RealEstateSuitabilitySerializer, whose descriptor SuitabilityScoreFlags uses when
     * fields are missing.
     */
    public final Rf.a_2 serializer() {
        return RealEstateSuitabilitySerializer.INSTANCE;
    }
}
