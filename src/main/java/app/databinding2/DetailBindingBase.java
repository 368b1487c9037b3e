/*
 * Abstract holder for a binding with three text views and a WhyNotAvailable variable. The 0 passed
 * to the superclass means no observable fields are tracked, and DetailBinding reads detailState
 * when it rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import suitability.result.WhyNotAvailable;

public abstract class DetailBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    /**
     * Starts null; DetailBinding then writes null text and resource 0.
     */
    public WhyNotAvailable detailState;

    public DetailBindingBase(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, 0);
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
    }
}
