package app.suitability;

public final class ZalviZaCompanion {
    /**
     * Returns the shared ZalviZaSerializer singleton rather than a new instance per call.
     */
    public final Rf.a_2 serializer() {
        return ZalviZaSerializer.INSTANCE;
    }
}
