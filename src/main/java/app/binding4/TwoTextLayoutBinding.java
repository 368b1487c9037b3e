/*
 * Abstract data binding for a disabled row: two texts inside a ConstraintLayout, showing a
 * DisabledItem, plus a static inflate helper.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding6.DisabledItem;

public abstract class TwoTextLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Plain field; the subclass copies its title and subtitle into the texts on the next
     * executeBindings after invalidateAll.
     */
    public DisabledItem item;

    public final TextView firstText;

    public final TextView secondText;

    public final ConstraintLayout container;

    public TwoTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView typeView, ConstraintLayout container) {
        super(bindingComponent, root, DEFAULT_FLAG);
        // Constructor parameters titleView and typeView become firstText and secondText; container
        // is stored first, with no order dependence.
        this.container = container;
        this.firstText = titleView;
        this.secondText = typeView;
    }

    /** Inflates loan_status_item_disabled; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static TwoTextLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<TwoTextLayoutBinding>inflate(inflater, app.R.layout.loan_status_item_disabled, root, attachToRoot);
    }
}
