package app.suitability;

public final class RealEstateConfigCompanion {
    /**
     * Returns RealEstateConfig's generated serializer, one shared instance rather than a new one per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return com.pritatec.product.config.RealEstateConfig.Companion.serializer();
    }
}
