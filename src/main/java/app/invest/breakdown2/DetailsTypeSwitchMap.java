/*
 * Builds a table once, when the class loads, from each InvestmentsDetailsType ordinal to a case
 * number from 1 to 11, following the order written below. Any constant not listed maps to 0. It
 * covers the same eleven types as the details table in DetailsAndPercentSwitchMap, but in another
 * order, with the two averages placed second and fourth, so the two arrays cannot stand in for
 * each other.
 */
package app.invest.breakdown2;

import com.pritatec.data.model.InvestmentsDetailsType;

public abstract class DetailsTypeSwitchMap {
    /**
     * For example, COUNTRIES gets 3 here but 2 in DetailsAndPercentSwitchMap, while
     * LENDING_COMPANIES gets 1 in both.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] detailsTypes = new int[InvestmentsDetailsType.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and that slot
        // stays 0, while later entries still get their numbers.
        try {
            detailsTypes[InvestmentsDetailsType.LENDING_COMPANIES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.AVG_INTEREST_RATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.COUNTRIES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.AVG_REMAINING_TERM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_GRACE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_15_LATE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_30_LATE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_60_LATE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_RECOVERY.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_DEFAULT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = detailsTypes;
    }
}
