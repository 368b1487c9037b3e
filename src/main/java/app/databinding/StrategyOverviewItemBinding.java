package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filter.binding.OptionFilter;
import androidx.databinding.DataBindingComponent;

/**
 * Row with a title, a value and a divider. mViewModel holds an OptionFilter and stays null until
 * assigned.
 */
public abstract class StrategyOverviewItemBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final TextView valueView;

    public final View divider;

    public OptionFilter mViewModel;

    /**
     * titleView and valueView share a type, so their order at call sites is not checked by the
     * compiler.
     */
    public StrategyOverviewItemBinding(DataBindingComponent dataBindingComponent, View root,
            ConstraintLayout rootLayout, TextView titleView, TextView valueView, View divider) {
        // VIEW_INDEX_MARKER doubles as the superclass's third argument here.
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.divider = divider;
    }

    /** Inflates lc_advanced_filter_option_item (the mapper's layout of this binding); DataBindingUtil's mapper creates the binding that its root tag names. */
    public static StrategyOverviewItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<StrategyOverviewItemBinding>inflate(inflater, app.R.layout.lc_advanced_filter_option_item, root, attachToRoot);
    }

    /** The filter list's adapter sets the row's filter as item; a new filter rebinds the row. */
    public OptionFilter getItem() {
        return mViewModel;
    }

    public void setItem(OptionFilter item) {
        mViewModel = item;
        invalidateAll();
    }
}
