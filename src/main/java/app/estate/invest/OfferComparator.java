/*
 * Comparator over RealEstateAvailableDO.Offer values, with the order fixed once per instance by
 * mode; both orders are ascending.
 */
package app.estate.invest;

import com.pritatec.estate.network.model.RealEstateAvailableDO;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders offers by available amount (mode 0) or by cut-off date (any other mode). */
public final class OfferComparator implements Comparator {

    public final int mode;

    public OfferComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Kotlin's compareValues puts null before any non-null value, so a null amount or
                // a null cut-off date sorts first. Arguments that are not Offer throw
                // ClassCastException.
                return ComparisonsKt.compareValues(((RealEstateAvailableDO.Offer) first).getAvailableAmount().getAmount(), ((RealEstateAvailableDO.Offer) second).getAvailableAmount().getAmount());
            default:
                return ComparisonsKt.compareValues(((RealEstateAvailableDO.Offer) first).getCutOffDate(), ((RealEstateAvailableDO.Offer) second).getCutOffDate());
        }
    }
}
