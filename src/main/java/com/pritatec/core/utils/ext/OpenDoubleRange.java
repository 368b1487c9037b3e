/*
 * Holds only an upper bound as an immutable value. The lower bound is the constant 0.0, and it
 * appears only in equality, hash and text.
 */
package com.pritatec.core.utils.ext;

public final class OpenDoubleRange {

    public final double to;

    public OpenDoubleRange(double to) {
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OpenDoubleRange)) {
            return false;
        } else {
            OpenDoubleRange other = (OpenDoubleRange) obj;
            // the lower bound is always 0.0
            boolean sameFrom = Double.compare(0.0, 0.0) == 0;

            if (!sameFrom) {
                return false;
            } else {
                // Equality therefore rests on to alone, compared with Double.compare, so NaN
                // equals NaN and 0.0 differs from -0.0.
                return Double.compare(this.to, other.to) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The constant 0.0 term gives the hash the same form as the two-bound range.
        // OpenDoubleRange(1.0) hashes like CloseOpenDoubleRange(0.0, 1.0), though the two never
        // compare equal.
        return Double.hashCode(0.0) * 31 + Double.hashCode(this.to);
    }

    @Override
    public final String toString() {
        return "OpenDoubleRange(from=" + 0.0 + ", to=" + this.to + ')';
    }
}
