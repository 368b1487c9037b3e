package app.suitability;

public final class EtfConfigCompanion {
    /**
     * Returns the shared EtfConfigSerializer singleton rather than a new instance per call.
     */
    public final Rf.a_2 serializer() {
        return EtfConfigSerializer.INSTANCE;
    }
}
