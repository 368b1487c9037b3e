/*
 * Holds the filled and badScore booleans as a Java-serializable value that kotlinx.serialization
 * handles through BondsSuitabilitySerializer. Equality, hashing and toString use both fields, and
 * isCompleted reports filled.
 */
package app.suitability;

import Vf.e0_2;

import java.io.Serializable;

@kotlinx.serialization.Serializable(with = BondsSuitabilitySerializer.class)
public final class SuitabilityFlags implements Serializable {
    public final boolean badScore;
    public final boolean filled;
    /**
     * Static companion whose serializer() returns BondsSuitabilitySerializer's shared instance.
     */
    public static final SuitabilityFlagsCompanion Companion = new SuitabilityFlagsCompanion();

    // Used by the generated serializer; both fields are required
    public SuitabilityFlags(int seen, boolean filled, boolean badScore) {
        // The bits of seen mark which fields were present, and both low bits must be set. Example:
        // seen 3 passes, but seen 2 gives 2 & 3 = 2, so e0_2.i is called; if that returns, throw
        // null still ends construction with a NullPointerException.
        if (3 != (seen & 3)) {
            e0_2.i(seen, 3, BondsSuitabilitySerializer.INSTANCE.getDescriptor());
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
        if (!(obj instanceof SuitabilityFlags)) {
            return false;
        }
        SuitabilityFlags suitabilityFlags = (SuitabilityFlags) obj;
        return this.filled == suitabilityFlags.filled && this.badScore == suitabilityFlags.badScore;
    }

    @Override
    public final int hashCode() {
        // Example: filled true and badScore false give 1237 + 1231 * 31 = 39398, since
        // Boolean.hashCode is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.badScore) + (Boolean.hashCode(this.filled) * 31);
    }

    @Override
    public final String toString() {
        return "Suitability(filled=" + this.filled + ", badScore=" + this.badScore + ")";
    }

    public SuitabilityFlags(boolean filled, boolean badScore) {
        this.filled = filled;
        this.badScore = badScore;
    }

    /** Whether the suitability assessment is done, as the screens read the filled flag. */
    public final boolean isCompleted() {
        return this.filled;
    }
}
