/*
 * Holds filled and badScore as a Java-serializable value serialized by
 * RealEstateSuitabilitySerializer. Equal field values do not make it equal to a SuitabilityFlags,
 * because equals requires this exact type.
 */
package app.suitability;

import Vf.e0_2;

import java.io.Serializable;

@kotlinx.serialization.Serializable(with = RealEstateSuitabilitySerializer.class)
public final class SuitabilityScoreFlags implements Serializable {
    public final boolean badScore;
    public final boolean filled;
    public static final SuitabilityScoreCompanion Companion = new SuitabilityScoreCompanion();

    // Used by the generated serializer; both fields are required
    public SuitabilityScoreFlags(int seen, boolean filled, boolean badScore) {
        // Example: seen 2 gives 2 & 3 = 2, so the missing field stops construction at e0_2.i, or
        // at throw null if that returns; seen 3 passes.
        if (3 != (seen & 3)) {
            e0_2.i(seen, 3, RealEstateSuitabilitySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.filled = filled;
        this.badScore = badScore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuitabilityScoreFlags)) {
            return false;
        }
        SuitabilityScoreFlags suitabilityScoreFlags = (SuitabilityScoreFlags) obj;
        return this.filled == suitabilityScoreFlags.filled && this.badScore == suitabilityScoreFlags.badScore;
    }

    @Override
    public final int hashCode() {
        // Example: filled false and badScore true give 1231 + 1237 * 31 = 39578.
        return Boolean.hashCode(this.badScore) + (Boolean.hashCode(this.filled) * 31);
    }

    @Override
    public final String toString() {
        return "Suitability(filled=" + this.filled + ", badScore=" + this.badScore + ")";
    }

    public SuitabilityScoreFlags(boolean filled, boolean badScore) {
        this.filled = filled;
        this.badScore = badScore;
    }
}
