/*
 * Abstract holder for a binding with two text views and a SummaryState variable, tracking no
 * observable fields; SummaryBinding reads summaryState during executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import suitability.result.SummaryState;

public abstract class SummaryBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final TextView titleView;
    public final TextView valueView;
    public SummaryState summaryState;

    public SummaryBindingBase(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.valueView = textView2;
    }
}
