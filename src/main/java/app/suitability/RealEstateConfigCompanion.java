package app.suitability;

public final class RealEstateConfigCompanion {
    /**
     * Returns the shared RealEstateConfigSerializer singleton rather than a new instance per call.
     */
    public final Rf.a_2 serializer() {
        return RealEstateConfigSerializer.INSTANCE;
    }
}
