/*
 * Maps NavigationAction ordinals to case numbers once, at class load: SETUP_PIN is 1, FINISH is 2
 * and others stay 0. A constant absent at run time leaves its slot at 0.
 */
package com.pritatec.sms.ui.validate;

public abstract class NavigationActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NavigationAction.values().length];
        try {
            mapping[NavigationAction.SETUP_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NavigationAction.FINISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
