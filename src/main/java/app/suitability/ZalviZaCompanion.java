package app.suitability;

public final class ZalviZaCompanion {
    /**
     * Returns ZalviZa's generated serializer, one shared instance rather than a new one per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return com.pritatec.product.config.ZalviZa.Companion.serializer();
    }
}
