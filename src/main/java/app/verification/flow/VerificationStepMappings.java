/*
 * Builds, once during class initialisation, a table from VerificationStep ordinals to the case
 * numbers 1 to 14. Code that branches on a step can index it by ordinal() and switch on a plain
 * int. Any step constant not assigned below keeps 0.
 */
package app.verification.flow;

import com.pritatec.verification.flow.network.model.VerificationStep;

public abstract class VerificationStepMappings {
    /**
     * Indexed by VerificationStep.ordinal(); for example, RESIDENCE_TAX gives 2 and COMPLETED
     * gives 13.
     */
    public static final int[] $EnumSwitchMapping$0;

    // Steps missing from the runtime enum are skipped.
    static {
        // The table is sized from values() at run time, so every ordinal of the loaded enum is a
        // valid index, and unlisted constants read 0.
        int[] mapping = new int[VerificationStep.values().length];
        try {
            // Each entry has its own try so that a NoSuchFieldError for one constant leaves the
            // rest of the table filled.
            mapping[VerificationStep.RESIDENCE_LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.RESIDENCE_TAX.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.AML_PEP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.AML_ECONOMIC_ACTIVITY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.AML_SOURCE_OF_FUNDS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.AML_MONTHLY_TURNOVER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.COMPANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.GARSAVEX.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.GARSAVEX_RESEND.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.PROOF_OF_RESIDENCE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.LOANS_TERMS_CONFIRMATION.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.PENDING.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.COMPLETED.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationStep.UNKNOWN.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned only after every entry is attempted, so readers see the whole
        // table.
        $EnumSwitchMapping$0 = mapping;
    }
}
