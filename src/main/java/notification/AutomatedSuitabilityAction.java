/*
 * A single class that covers three interfaces. apply maps a double through the curve that mode
 * selects, transform returns its float unchanged, and accept ignores its argument. Modes 1 and 2
 * are sign-symmetric piecewise curves, modes 3 to 6 delegate to ColorMatrixUtils, and any other
 * mode returns the input.
 */
package notification;

import kotlin.jvm.functions.Function1;

import color.ColorMatrixUtils;
import color.ColorTransform;
import consumers.ValueConsumer;
import timing.TransferFunction;

public final class AutomatedSuitabilityAction implements ValueConsumer, ColorTransform, TransferFunction {
    public final int mode;

    public AutomatedSuitabilityAction(int mode) {
        this.mode = mode;
    }

    public AutomatedSuitabilityAction(Function1 function, int mode) {
        this.mode = mode;
    }

    @Override
    public float transform(float value) {
        return value;
    }

    @Override
    public double apply(double value) {
        switch (mode) {
            case 1:
                {
                    // sRGB-style encoding curve
                    double magnitude;
                    // Working on the magnitude and restoring the sign with copySign mirrors the
                    // curve for negative input. For example, -0.001 takes the linear piece, 0.001
                    // / 0.0774 ≈ 0.01292, and is returned as ≈ -0.01292.
                    if (value < 0.0) {
                        magnitude = -value;
                    } else {
                        magnitude = value;
                    }
                    // This is the exact inverse of mode 2. The exponent 1/2.4 undoes the 2.4
                    // power, and the threshold equals 0.04045 × 0.0773993808, the point where the
                    // two pieces meet.
                    return Math.copySign(magnitude >= 0.0031308049535603718
                            ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                            : magnitude / 0.07739938080495357, value);
                }
            case 2:
                {
                    // sRGB-style decoding curve
                    double magnitude;
                    if (value < 0.0) {
                        magnitude = -value;
                    } else {
                        magnitude = value;
                    }
                    // At 1.0 the upper piece gives (0.9479 + 0.0521)^2.4 = 1, and 0 takes the
                    // linear piece to 0, so both modes keep 0 and 1 fixed.
                    return Math.copySign(magnitude >= 0.04045
                            ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                            : 0.07739938080495357 * magnitude, value);
                }
            case 3:
                return ColorMatrixUtils.encodeFirstCurve(ColorMatrixUtils.firstCurveParams, value);
            case 4:
                return ColorMatrixUtils.decodeFirstCurve(ColorMatrixUtils.firstCurveParams, value);
            case 5:
                return ColorMatrixUtils.encodeSecondCurve(ColorMatrixUtils.secondCurveParams, value);
            case 6:
                return ColorMatrixUtils.decodeSecondCurve(ColorMatrixUtils.secondCurveParams, value);
            default:
                return value;
        }
    }

    @Override
    public void accept(Object value) {
        // every mode ignores the value
    }
}
