/*
 * Lookup tables from enum ordinal to a small case number: AuthenticationAction ENABLING maps to 1
 * and LOGIN to 2, AuthenticationMethod SMS to 1 and OTP to 2, and every other ordinal stays 0.
 * Each store sits in its own try block, so a constant missing at run time, which raises
 * NoSuchFieldError, only leaves that slot at 0 and does not stop class initialisation.
 */
package app.login;

import com.pritatec.data.user.model.AuthenticationAction;
import com.pritatec.data.user.model.AuthenticationMethod;

public abstract class AuthenticationSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] actionMapping = new int[AuthenticationAction.values().length];
        try {
            actionMapping[AuthenticationAction.ENABLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[AuthenticationAction.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = actionMapping;
        int[] methodMapping = new int[AuthenticationMethod.values().length];
        try {
            methodMapping[AuthenticationMethod.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methodMapping[AuthenticationMethod.OTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = methodMapping;
    }
}
