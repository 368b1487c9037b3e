/*
 * Exposes five views, including a StrategyProgressView under a root ConstraintLayout, and holds a
 * StrategyCustomState. setViewModel() stores the state and then calls invalidateAll(), and the
 * concrete implementation of that call decides how the views are refreshed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.progress.StrategyProgressView;

import com.pritatec.invest.strategy.ui.overview.StrategyCustomState;

/**
 * Progress row. mViewModel holds a StrategyCustomState and stays null until assigned.
 */
public abstract class StrategyProgressBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final StrategyProgressView progressView;

    public final TextView valueView;

    public final TextView labelView;

    public StrategyCustomState mViewModel;

    public StrategyProgressBinding(DataBindingComponent dataBindingComponent, View root,
            ConstraintLayout rootLayout, TextView titleView, StrategyProgressView progressView, TextView valueView,
            TextView labelView) {
        // VIEW_INDEX_MARKER is used as the field count, so zero observable local fields are
        // tracked.
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.progressView = progressView;
        this.valueView = valueView;
        this.labelView = labelView;
    }

    /**
     * Null until a state is assigned.
     */
    public StrategyCustomState getViewModel() {
        return mViewModel;
    }

    /**
     * Invalidates on every call, whether or not the state changed.
     */
    public void setViewModel(StrategyCustomState viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }
}
