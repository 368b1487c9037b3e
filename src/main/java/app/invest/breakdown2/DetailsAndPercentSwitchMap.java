/*
 * Builds two lookup tables once, when the class loads, that turn an enum constant into a small
 * case number: one for investment details types and one for percent field types. Each table is
 * indexed by ordinal and sized to the enum's constant count. Listed constants get 1, 2, 3 and so
 * on in the order written, and every other slot stays 0. Reordering the lines therefore changes
 * the number of every entry after the change.
 */
package app.invest.breakdown2;

import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel;
import com.pritatec.data.model.InvestmentsDetailsType;

public abstract class DetailsAndPercentSwitchMap {
    /**
     * Indexed by InvestmentsDetailsType ordinal, with values 1 to 11 for the eleven listed types
     * and 0 for any other constant.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by TextFieldPercentModel.Type ordinal: COUNT maps to 1, AMOUNT to 2, and anything
     * else to 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] detailsTypes = new int[InvestmentsDetailsType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError for its slot alone; that slot stays 0 and the later slots are still
        // filled.
        try {
            detailsTypes[InvestmentsDetailsType.LENDING_COMPANIES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.COUNTRIES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_GRACE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_15_LATE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_30_LATE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_60_LATE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_RECOVERY.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.INVESTMENT_STATUS_DEFAULT.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.AVG_INTEREST_RATE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            detailsTypes[InvestmentsDetailsType.AVG_REMAINING_TERM.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        // For example, INVESTMENT_STATUS_GRACE is listed fourth, so its slot holds 4 whatever its
        // ordinal is.
        $EnumSwitchMapping$0 = detailsTypes;
        // Sized from values(), so any constant not listed below gets a 0 slot instead of going out
        // of bounds.
        int[] percentTypes = new int[TextFieldPercentModel.Type.values().length];
        try {
            percentTypes[TextFieldPercentModel.Type.COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            percentTypes[TextFieldPercentModel.Type.AMOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = percentTypes;
    }
}
