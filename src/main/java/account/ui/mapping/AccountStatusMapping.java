/*
 * Builds a table indexed by AccountStatus ordinal that gives NOT_ACTIVE 1, NEVER_INVESTED 2,
 * ACTIVE_NOT_INVESTING 3 and ACTIVE 4, while any other status keeps 0.
 */
package account.ui.mapping;

import com.pritatec.data.account.model.AccountStatus;

public abstract class AccountStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AccountStatus.values().length];
        // A constant missing at run time throws NoSuchFieldError, and the separate try blocks
        // leave only that slot at 0 while still filling the others.
        try {
            mapping[AccountStatus.NOT_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AccountStatus.NEVER_INVESTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AccountStatus.ACTIVE_NOT_INVESTING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AccountStatus.ACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
