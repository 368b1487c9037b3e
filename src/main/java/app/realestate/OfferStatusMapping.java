/*
 * At class load, builds a table indexed by OfferStatus ordinal that maps EXPIRED, FUNDED and
 * ACTIVE to case labels 1, 2 and 3, while every other constant keeps 0.
 */
package app.realestate;

import com.pritatec.estate.network.model.OfferStatus;

/** Ordinal lookup table used by switches over {@link OfferStatus}. */
public abstract class OfferStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OfferStatus.values().length];
        // Each entry has its own try, so a constant missing at run time skips only its own entry.
        try {
            mapping[OfferStatus.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OfferStatus.FUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OfferStatus.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
