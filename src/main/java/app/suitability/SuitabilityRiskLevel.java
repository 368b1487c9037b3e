/*
 * Holds a filled flag and an integer risk level as a Java-serializable value that
 * kotlinx.serialization handles through EtfSuitabilitySerializer. equals, hashCode and toString
 * use both fields, and isCompleted reports filled.
 */
package app.suitability;

import Vf.e0_2;

import java.io.Serializable;

@kotlinx.serialization.Serializable(with = EtfSuitabilitySerializer.class)
public final class SuitabilityRiskLevel implements Serializable {
    public final boolean filled;
    public final int riskLevel;
    public static final SuitabilityRiskCompanion Companion = new SuitabilityRiskCompanion();

    // Used by the generated serializer; both fields are required
    public SuitabilityRiskLevel(int seen, int riskLevel, boolean filled) {
        // Both low bits of seen must be set. Seen 1 gives 1 & 3 = 1, not 3, so construction stops
        // at e0_2.i, or at throw null if that returns. This constructor takes riskLevel before
        // filled, unlike the public one.
        if (3 != (seen & 3)) {
            e0_2.i(seen, 3, EtfSuitabilitySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.filled = filled;
        this.riskLevel = riskLevel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuitabilityRiskLevel)) {
            return false;
        }
        SuitabilityRiskLevel suitabilityRiskLevel = (SuitabilityRiskLevel) obj;
        return this.filled == suitabilityRiskLevel.filled && this.riskLevel == suitabilityRiskLevel.riskLevel;
    }

    @Override
    public final int hashCode() {
        // Example: filled false and riskLevel 3 give 3 + 1237 * 31 = 38350, since Integer.hashCode
        // returns the value itself.
        return Integer.hashCode(this.riskLevel) + (Boolean.hashCode(this.filled) * 31);
    }

    @Override
    public final String toString() {
        return "Suitability(filled=" + this.filled + ", riskLevel=" + this.riskLevel + ")";
    }

    public SuitabilityRiskLevel(boolean filled, int riskLevel) {
        this.filled = filled;
        this.riskLevel = riskLevel;
    }

    /** Whether the suitability assessment is done, as the screens read the filled flag. */
    public final boolean isCompleted() {
        return this.filled;
    }
}
