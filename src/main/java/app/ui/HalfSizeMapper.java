/*
 * Maps a Number to half its int value using integer division. Both shared instances and both
 * branches compute the same result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class HalfSizeMapper
implements Function1 {
    public static final HalfSizeMapper fromZero;
    public static final HalfSizeMapper fromOne;
    public final int variant;

    static {
        fromZero = new HalfSizeMapper(0);
        fromOne = new HalfSizeMapper(1);
    }

    public HalfSizeMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            default: {
                // intValue truncates first, then division rounds toward zero: 7 gives 3, and -7
                // gives -3.
                int number = ((Number)value).intValue();
                int half = number / 2;
                return half;
            }
            case 0: 
        }
        int number = ((Number)value).intValue();
        int half = number / 2;
        return half;
    }
}
