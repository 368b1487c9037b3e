/*
 * Abstract data binding for a bad-debt row with title and subtitle texts, holding a BadDebtItem
 * and a static inflate helper.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding6.BadDebtItem;

public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Plain field; the subclass reads it only when its dirty bits are set.
     */
    public BadDebtItem item;

    public final TextView titleView;

    public final TextView subtitleView;

    public TwoTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView) {
        // No observable local fields are tracked by the base class.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates loan_status_bad_debt; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<TwoTextBinding>inflate(inflater, app.R.layout.loan_status_bad_debt, root, attachToRoot);
    }
}
