/*
 * Abstract holder for a row with a title, a divider and a root ConstraintLayout, plus the
 * LegalItem it shows. It adds no binding logic of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.legal.lambdas.LegalItem;

public abstract class DividerTitleBinding extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public LegalItem viewModel;
    public static final int defaultIndex = 0;

    public DividerTitleBinding(DataBindingComponent bindingComponent, View root, View divider, TextView titleView, ConstraintLayout rootLayout) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.divider = divider;
    }
}
