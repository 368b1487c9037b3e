/*
 * Holds the title and value TextViews of a summary row, plus its ConstraintLayout. The constructor
 * only stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class SummaryBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The layout comes last in the argument list even though it is the first field assigned.
     */
    public SummaryBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        // No observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.constraintLayout = constraintLayout;
        this.titleView = textView;
        this.valueView = textView2;
    }
}
