package app.suitability;

public final class EtfConfigCompanion {
    /**
     * Returns EtfConfig's generated serializer, one shared instance rather than a new one per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return com.pritatec.product.config.EtfConfig.Companion.serializer();
    }
}
