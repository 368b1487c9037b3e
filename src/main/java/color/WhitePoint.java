/*
 * Stores a white point as x, y chromaticity, converts it to XYZ and compares instances by exact
 * float value.
 */
package color;

/** Holds the definition of a white point. */
public final class WhitePoint {
  public final float xChromaticity;

  public final float yChromaticity;

  public WhitePoint(float x, float y) {
    xChromaticity = x;
    yChromaticity = y;
  }

  /** Converts to CIE 1931 XYZ, Y = 1 */
  public float[] toXyz() {
    // y must be nonzero. For example, x = 0.3127 and y = 0.329 give X ≈ 0.9505 and Z = (1 −
    // 0.6417) / 0.329 ≈ 1.0891.
    return new float[] {xChromaticity / yChromaticity, 1, (1 - xChromaticity - yChromaticity) / yChromaticity};
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WhitePoint)) return false;
    WhitePoint pt = (WhitePoint) o;
    // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, matching Float.hashCode
    // below.
    return Float.compare(xChromaticity, pt.xChromaticity) == 0
        && Float.compare(yChromaticity, pt.yChromaticity) == 0;
  }

  @Override
  public int hashCode() {
    int result = Float.hashCode(xChromaticity) * 31;
    return Float.hashCode(yChromaticity) + result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("WhitePoint(x=")
        .append(xChromaticity)
        .append(", y=")
        .append(yChromaticity)
        .append(')');
    return sb.toString();
  }
}
