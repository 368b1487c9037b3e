/*
 * Holds two ints and a target object and, on invoke(), passes them to one of three static methods
 * picked by the selector. The type that target must have depends on that selector: the case 0
 * branch casts it to y5_2, the case 1 branch to Month, and every other selector to
 * BitmapFactory.Options.
 */
package app.functions2;

import android.graphics.BitmapFactory;

import bo.app.y5_2;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class BitmapOptionsThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int selector;
    public final int firstValue;
    public final Object target;
    public final int secondValue;

    /**
     * This constructor fixes the selector at 1, the only branch that casts target to Month.
     */
    public BitmapOptionsThunk(int firstValue, Month month, int secondValue) {
        this.selector = 1;
        this.firstValue = firstValue;
        this.target = month;
        this.secondValue = secondValue;
    }

    /**
     * The caller must pair the selector with a target of the matching type; nothing is checked
     * here.
     */
    public BitmapOptionsThunk(Object target, int firstValue, int secondValue, int selector) {
        this.selector = selector;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke() {
        // The cast happens only when invoke() runs, so a wrong target type fails then with
        // ClassCastException, not at construction.
        switch (this.selector) {
            case 0:
                return y5_2.a((y5_2) this.target, this.firstValue, this.secondValue);
            case 1:
                return BrazeUser.y(this.firstValue, (Month) this.target, this.secondValue);
            default:
                // This branch takes selector 2 and any value other than 0 or 1, negatives
                // included.
                return BrazeImageUtils.r((BitmapFactory.Options) this.target, this.firstValue, this.secondValue);
        }
    }
}
