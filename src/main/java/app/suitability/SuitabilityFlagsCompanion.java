package app.suitability;

public final class SuitabilityFlagsCompanion {
    /**
     * Returns BondsSuitabilitySerializer, whose descriptor SuitabilityFlags uses when fields are
     * missing.
     */
    public final Rf.a_2 serializer() {
        return BondsSuitabilitySerializer.INSTANCE;
    }
}
