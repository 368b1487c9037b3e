/*
 * Builds a lookup table that maps each AuthenticationMethod ordinal to a switch case number: SMS
 * gives 1, OTP gives 2, and every other constant stays 0.
 */
package account.security;

import com.pritatec.data.user.model.AuthenticationMethod;

public abstract class AuthMethodSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AuthenticationMethod.values().length];
        try {
            mapping[AuthenticationMethod.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthenticationMethod.OTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
