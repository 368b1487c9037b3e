/*
 * Builds a table at class load from Tab.ProductRedirect ordinal to switch case: LOANS_MANUAL is
 * case 1, SMART_CASH is case 2, and any other redirect stays 0.
 */
package app.overview2;

import com.pritatec.core.navigation.tabs.Tab;

// Maps Tab.ProductRedirect ordinals to switch case numbers.
public abstract class ProductRedirectMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Tab.ProductRedirect.values().length];
        try {
            iArr[Tab.ProductRedirect.LOANS_MANUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Tab.ProductRedirect.SMART_CASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
