/*
 * Builds a lookup from AuthenticationAction ordinals to case numbers once, at class load: ENABLING
 * gets 1, DISABLING gets 2, and every other constant keeps 0. A constant missing at run time is
 * skipped by its NoSuchFieldError catch.
 */
package com.pritatec.sms.ui.validate;

import com.pritatec.data.user.model.AuthenticationAction;

public abstract class AuthenticationActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AuthenticationAction.values().length];
        try {
            mapping[AuthenticationAction.ENABLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthenticationAction.DISABLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
