/*
 * Builds three static lookup tables when the class loads, turning an enum constant's position into
 * a small case number for switches over StatsType, InvestmentStatus and
 * TextFieldPercentModel.Type. Each table is sized to its enum's values() length, so any slot left
 * unassigned reads 0. Every write sits in its own try block that swallows NoSuchFieldError, so if
 * a named constant is absent at run time only that entry is skipped and the others still fill in.
 */
package app.binding6;

import android.os.Parcelable;

import app.invest.breakdown2.StatsType;

import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel;
import com.pritatec.data.account.model.investment.InvestmentStatus;

public abstract class EnumSwitchMappings {

    /**
     * Indexed by StatsType position: slot 0 maps to 1 and slot 1 maps to 2.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by InvestmentStatus.ordinal(): CURRENT is 1, GRACE is 2, the three LATE ranges are 3
     * to 5, RECOVERY is 6 and DEFAULT is 7; any other constant reads 0.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by TextFieldPercentModel.Type.ordinal(): AMOUNT is 1 and COUNT is 2.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] statsMapping = new int[StatsType.values().length];
        // StatsType slots are written by fixed index, not by ordinal(). Reading StatsType.CREATOR
        // first means a missing CREATOR field throws NoSuchFieldError, which leaves that slot at
        // 0.
        try {
            Parcelable.Creator<StatsType> creator = StatsType.CREATOR;
            statsMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Parcelable.Creator<StatsType> creator = StatsType.CREATOR;
            statsMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = statsMapping;
        int[] statusMapping = new int[InvestmentStatus.values().length];
        try {
            statusMapping[InvestmentStatus.CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[InvestmentStatus.GRACE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[InvestmentStatus.LATE_1_15.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[InvestmentStatus.LATE_15_30.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[InvestmentStatus.LATE_30_60.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[InvestmentStatus.RECOVERY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMapping[InvestmentStatus.DEFAULT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = statusMapping;
        int[] typeMapping = new int[TextFieldPercentModel.Type.values().length];
        try {
            typeMapping[TextFieldPercentModel.Type.AMOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMapping[TextFieldPercentModel.Type.COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$2 = typeMapping;
    }
}
