package color;

/** Evaluates one of several parametric transfer curves, selected by {@link #kind}. */
public final class TransferCurve implements ColorTransform {
  /** Selects which curve {@link #evaluate} computes. */
  public final int kind;
  public final CurveParams params;

  public TransferCurve(CurveParams param, int kind) {
    this.kind = kind;
    this.params = param;
  }

  @Override
  public double evaluate(double t) {
    CurveParams p = params;
    double result;
    switch (kind) {
      case 0:
        result = ColorMatrixUtils.transferForKind0(p, t);
        break;
      case 1:
        result = ColorMatrixUtils.transferForKind1(p, t);
        break;
      // Power segment above the threshold, linear segment below it
      case 2:
        result = (t >= p.threshold) ? Math.pow(p.scale * t + p.offset, p.gamma) : (t * p.linearScale);
        break;
      case 3:
        result = (t >= p.threshold) ? (Math.pow(p.scale * t + p.offset, p.gamma) + p.powerOffset) : (t * p.linearScale + p.linearOffset);
        break;
      case 4:
        result = ColorMatrixUtils.transferForKind4(p, t);
        break;
      case 5:
        result = ColorMatrixUtils.transferForKind5(p, t);
        break;
      // Inverse of case 2
      case 6:
        // The linear segment of case 2 sends threshold to threshold * linearScale. The inverse
        // therefore picks its segment by comparing t against that output value.
        if (t >= p.threshold * p.linearScale) {
          result = (Math.pow(t, 1.0 / p.gamma) - p.offset) / p.scale;
        } else {
          result = t / p.linearScale;
        }
        break;
      case 7:
      // Any kind not listed above, negatives included, is evaluated as case 7.
      default:
        // Inverse of case 3
        if (t >= p.threshold * p.linearScale) {
          // This uses the same output-side cutoff as case 6. powerOffset is subtracted before the
          // root is taken.
          result = (Math.pow(t - p.powerOffset, 1.0 / p.gamma) - p.offset) / p.scale;
        } else {
          result = (t - p.linearOffset) / p.linearScale;
        }
    }
    return result;
  }
}
