package app.suitability;

public final class MelviToConfigCompanion {
    /**
     * Returns MelviToConfig's generated serializer, one shared instance rather than a new one per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return com.pritatec.product.config.MelviToConfig.Companion.serializer();
    }
}
