package app.suitability;

public final class MelviToConfigCompanion {
    /**
     * Returns the shared MelviToConfigSerializer singleton rather than a new instance per call.
     */
    public final Rf.a_2 serializer() {
        return MelviToConfigSerializer.INSTANCE;
    }
}
