/*
 * Lookup table from FAQParentType ordinal to switch case number: DIALOG_FRAGMENT maps to 1,
 * REGULAR_FRAGMENT to 2, and any other constant to 0.
 */
package com.pritatec.faq.ui.list;

public abstract class FaqParentTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FAQParentType.values().length];
        // If the constant is absent at runtime, the error is caught and its slot stays 0.
        try {
            mapping[FAQParentType.DIALOG_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[FAQParentType.REGULAR_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
