/*
 * Keeps one shared CustomizationHolder that stores the baseline, UI customization, cleanup state
 * and text, success callback, warnings, validation string and version, filled by setup or
 * configure and read back through getters. Every method also rewrites the static counters sequence
 * and tick, each reduced modulo 128, so the parity checks in a call depend on which calls ran
 * before it. instance() creates the holder on first use and hands back that same object
 * afterwards.
 */
package com.solretix.internal;

import com.solretix.core.ArithmeticHelper;

/**
 * Singleton that holds the UI customization and session objects. The arithmetic in each
 * accessor only updates the static counters and, depending on their parity, may throw.
 */
public final class CustomizationHolder {
    /**
     * Starts at 0 and tick at 1, so the first instance() call begins from a fixed state.
     */
    private static int sequence = 0;
    private static CustomizationHolder instance;
    private static int tick = 1;

    private Baseline baseline;
    private CleanupState cleanupState;
    private String cleanupText;
    private com.solretix.shared.userinterfaces.UiCustomization uiCustomization;
    private CReqSuccessHandler cReqSuccess;
    private String warnings;
    private String sdkVersion = "";
    private String validated;

    public static CustomizationHolder instance() {
        int t1 = tick;
        // n1 is tick XOR 29 and n2 is twice tick AND 29, so n3 equals tick + 29; with the initial
        // tick of 1 it is 30, which is even.
        int n1 = t1 & ~29 | ~t1 & 29;
        int n2 = -(-((t1 & 29) << 1));
        int n3 = ((n1 | n2) << 1) - (n2 ^ n1);
        sequence = n3 % 128;
        if (n3 % 2 != 0) {
            throw null;
        }
        // Only the first call that reaches this point builds the holder, and every later call
        // returns it unchanged.
        if (instance == null) {
            instance = new CustomizationHolder();
            int c = sequence;
            int c1 = c & 43;
            // The shifted OR minus the XOR reduces to sequence + 43, taken modulo 128.
            tick = (((c ^ 43 | c1) << 1) - ((c | 43) & ~c1)) % 128;
        }
        CustomizationHolder currentInstance = instance;
        int n = sequence;
        // The AND plus the OR of the same pair equals their sum, so tick becomes sequence + 119
        // modulo 128.
        tick = ((n & 119) + (n | 119)) % 128;
        return currentInstance;
    }

    public final void setup(Baseline baseline, com.solretix.shared.userinterfaces.UiCustomization uic, CleanupState cleanup, CReqSuccessHandler onSuccess, String cleanupText, String warnings, String validated, String version) {
        int c1 = tick + 23;
        sequence = c1 % 128;
        // Both branches store the same eight fields; only the parity of tick + 23 decides which
        // branch runs.
        if (c1 % 2 == 0) {
            this.baseline = baseline;
            this.uiCustomization = uic;
            this.cleanupState = cleanup;
            this.cReqSuccess = onSuccess;
            this.cleanupText = cleanupText;
            this.warnings = warnings;
            this.validated = validated;
            this.sdkVersion = version;
            return;
        }
        this.baseline = baseline;
        this.uiCustomization = uic;
        this.cleanupState = cleanup;
        this.cReqSuccess = onSuccess;
        this.cleanupText = cleanupText;
        this.warnings = warnings;
        this.validated = validated;
        this.sdkVersion = version;
        throw null;
    }

    public final void configure(Baseline baseline, com.solretix.shared.userinterfaces.UiCustomization uic) {
        int t = sequence;
        int bb1 = t & 5;
        int bb2 = (t | 5) & ~bb1;
        int bb3 = bb1 << 1;
        // bb2 is sequence XOR 5 and bb3 is twice sequence AND 5, so tick becomes sequence + 5
        // modulo 128.
        tick = ((bb2 ^ bb3) + ((bb2 & bb3) << 1)) % 128;
        this.baseline = baseline;
        this.uiCustomization = uic;
        int c = tick;
        int bc1 = c & 89;
        int bc2 = c ^ 89 | bc1;
        int bc3 = bc1 | bc2;
        // bc2 and bc3 both equal tick OR 89, so sequence becomes tick + 89 modulo 128.
        sequence = ((bc1 & bc2) + bc3) % 128;
    }

    public final com.solretix.shared.userinterfaces.UiCustomization getUiCustomization() {
        int s = sequence + 35;
        tick = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return uiCustomization;
    }

    public final Baseline getBaseline() {
        int t = sequence;
        int tv = t & 65;
        // This expression reduces to sequence + 65; for example, sequence 2 gives 67, which is
        // odd, so the getter goes on to return the field.
        int w1 = ((t ^ 65 | tv) << 1) - ~-(~tv & (t | 65)) - 1;
        tick = w1 % 128;
        if (w1 % 2 == 0) {
            throw null;
        }
        Baseline retVal = baseline;
        // The original sequence value is reused here, not w1, so tick ends as sequence + 117
        // modulo 128.
        t += 117;
        tick = t % 128;
        return retVal;
    }

    public final String getCleanupText() {
        int t = tick + 53;
        sequence = t % 128;
        if (t % 2 == 0) {
            return cleanupText;
        }
        String cl = cleanupText;
        int p = 6 / 0;
        return cl;
    }

    public final CleanupState getCleanupState() {
        int t = tick;
        // The expression equals tick + 85, and tick then ends 65 higher than that, modulo 128.
        int tk1 = (t | 85) - ~(t & 85) - 1;
        sequence = tk1 % 128;
        CleanupState st = cleanupState;
        tick = (tk1 % 128 + 65) % 128;
        return st;
    }

    public final String getValidated() {
        int v = ArithmeticHelper.addMod(tick & 44, tick | 44, 1, 128);
        sequence = v;
        String retVal = validated;
        int v1 = v & 29;
        int v2 = -(-(v ^ 29 | v1));
        // v1 XOR v2 plus twice their AND is their sum, so tick becomes v + 29 modulo 128.
        tick = ((v1 ^ v2) + ((v2 & v1) << 1)) % 128;
        return retVal;
    }

    public final CReqSuccessHandler getCReqSuccess() {
        int t = sequence;
        int a1 = (t | 37) << 1;
        int a2 = -(t & ~37 | t ^ 37);
        // a3 equals sequence + 37 and a4 equals sequence + 29, so both parity checks fall the same
        // way for a given sequence.
        int a3 = (a1 & a2) + (a1 | a2);
        tick = a3 % 128;
        if (a3 % 2 == 0) {
            throw null;
        }
        CReqSuccessHandler retIf = cReqSuccess;
        int a4 = (t & ~29 | ~t & 29) - ~((t & 29) << 1) - 1;
        tick = a4 % 128;
        if (a4 % 2 == 0) {
            throw null;
        }
        return retIf;
    }

    public final String getWarnings() {
        int t = sequence;
        int b1 = t ^ 79;
        // b5 reduces to sequence + 79, and its parity selects the branch below.
        int b5 = ((t & 79 | b1) << 1) - ~-b1 - 1;
        int bt = b5 % 128;
        tick = bt;
        String ret;
        if (b5 % 2 == 0) {
            ret = warnings;
            int p = 20 / 0;
        } else {
            ret = warnings;
        }
        sequence = ArithmeticHelper.addWithOffsetMod(bt ^ 66, (bt & 66) << 1, -1, 128);
        return ret;
    }

    public final String getSdkVersion() {
        int k = (tick + 67) % 128;
        sequence = k;
        String retVal = sdkVersion;
        int kv = k & 91;
        int m1 = (k | 91) & (~kv);
        // m1 is k XOR 91 and m2 is the bitwise complement of twice k AND 91.
        int m2 = ~-(-(kv << 1));
        tick = ArithmeticHelper.combineMod(m1, m2, 1, 128);
        return retVal;
    }
}
