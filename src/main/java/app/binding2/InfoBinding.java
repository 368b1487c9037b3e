/*
 * Holds the title, subtitle and value TextViews of an info block, plus its ConstraintLayout. The
 * constructor only stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class InfoBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout4;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The three TextViews arrive in the order title, subtitle, value, followed by the layout.
     */
    public InfoBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        // No observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.constraintLayout4 = constraintLayout;
    }
}
