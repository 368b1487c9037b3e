/*
 * Maps OfferStatus ordinals to switch labels: EXPIRED to 1, FUNDED to 2, and every other status to
 * 0.
 */
package app.estate.invest;

import com.pritatec.estate.network.model.OfferStatus;

/** Lookup table from {@link OfferStatus} ordinals to switch case labels. */
public abstract class OfferStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OfferStatus.values().length];
        try {
            // Each lookup is wrapped so that a constant absent at runtime leaves its slot at 0.
            mapping[OfferStatus.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OfferStatus.FUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
