/*
 * Fills the table once, in the static initializer, when the class first loads. The code here never
 * writes to it afterwards. A switch over VerificationStep looks up the step's ordinal here and
 * branches on the number it finds.
 */
package app.overview2;

import com.pritatec.verification.flow.network.model.VerificationStep;

/**
 * Maps each verification step's ordinal to its case index in switch expressions.
 */
@SuppressWarnings({"common"})
public abstract class VerificationStepSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values() when the class loads. Any constant not assigned below
        // keeps 0, which no case number uses because numbering starts at 1.
        int[] mapping = new int[VerificationStep.values().length];
        // Each assignment is guarded on its own. A NoSuchFieldError for one constant leaves only
        // that slot at 0 and still fills the rest. For example, COMPANY's slot gets 1 and
        // UNKNOWN's gets 14.
        try {
            mapping[VerificationStep.COMPANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.RESIDENCE_LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.RESIDENCE_TAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.GARSAVEX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.GARSAVEX_RESEND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.LOANS_TERMS_CONFIRMATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.AML_PEP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.AML_SOURCE_OF_FUNDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.AML_ECONOMIC_ACTIVITY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.AML_MONTHLY_TURNOVER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.PENDING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.PROOF_OF_RESIDENCE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.COMPLETED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStep.UNKNOWN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
