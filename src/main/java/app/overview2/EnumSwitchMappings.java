/*
 * Builds two lookup tables at class load that turn enum ordinals into switch case numbers, one for
 * VerificationStep and one for CheckStatus. Each array is sized by values(), and any slot that is
 * never written stays 0, which matches no case.
 */
package app.overview2;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Ordinals are fixed here; reading the constant only checks that it exists.
        int[] iArr = new int[VerificationStep.values().length];
        try {
            VerificationStep step = VerificationStep.VERIFY_IDENTITY;
            // VerificationStep slots 0 to 3 get cases 1 to 4, so ordinal 2 maps to case 3.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            VerificationStep step = VerificationStep.VERIFY_IDENTITY;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            VerificationStep step = VerificationStep.VERIFY_IDENTITY;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            VerificationStep step = VerificationStep.VERIFY_IDENTITY;
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all four VerificationStep slots have been tried.
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[CheckStatus.values().length];
        try {
            CheckStatus status = CheckStatus.UNCHECKED;
            // CheckStatus slots 0 to 2 get cases 1 to 3; for example ordinal 1 maps to case 2.
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CheckStatus status = CheckStatus.UNCHECKED;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CheckStatus status = CheckStatus.UNCHECKED;
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
