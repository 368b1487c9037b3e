/*
 * Holds two double bounds, from and to, as an immutable value. Equality, hash and text cover both
 * bounds, and the constructor accepts any pair, including from above to or NaN.
 */
package com.pritatec.core.utils.ext;

public final class CloseOpenDoubleRange {

    public final double from;
    public final double to;

    public CloseOpenDoubleRange(double from, double to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CloseOpenDoubleRange)) {
            return false;
        } else {
            CloseOpenDoubleRange other = (CloseOpenDoubleRange) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so ranges
            // built from (0.0, 1.0) and (-0.0, 1.0) are not equal.
            if (Double.compare(this.from, other.from) != 0) {
                return false;
            } else {
                return Double.compare(this.to, other.to) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Double.hashCode hashes the same bits that Double.compare compares, so ranges that are
        // equal always share a hash.
        return Double.hashCode(this.from) * 31 + Double.hashCode(this.to);
    }

    @Override
    public final String toString() {
        return "CloseOpenDoubleRange(from=" + this.from + ", to=" + this.to + ')';
    }
}
