package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filter.binding.RangeFilter;
import androidx.databinding.DataBindingComponent;

/**
 * Row with a title, a value, a subtitle and a divider. mViewModel holds a RangeFilter and stays
 * null until assigned.
 */
public abstract class StrategyOverviewRowBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final TextView valueView;

    public final TextView subtitleView;

    public final View divider;

    public RangeFilter mViewModel;

    /**
     * titleView, valueView and subtitleView share a type, so their order at call sites is not
     * checked by the compiler.
     */
    public StrategyOverviewRowBinding(DataBindingComponent dataBindingComponent, View root,
            ConstraintLayout rootLayout, TextView titleView, TextView valueView, TextView subtitleView,
            View divider) {
        // Passes 2 to the superclass, not VIEW_INDEX_MARKER.
        super(dataBindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    /** Inflates lc_advanced_filter_range_item (the mapper's layout of this binding); DataBindingUtil's mapper creates the binding that its root tag names. */
    public static StrategyOverviewRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<StrategyOverviewRowBinding>inflate(inflater, app.R.layout.lc_advanced_filter_range_item, root, attachToRoot);
    }

    /** The filter list's adapter sets the row's filter as item; a new filter rebinds the row. */
    public RangeFilter getItem() {
        return mViewModel;
    }

    public void setItem(RangeFilter item) {
        mViewModel = item;
        invalidateAll();
    }
}
