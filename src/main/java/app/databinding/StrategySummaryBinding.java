/*
 * Exposes a title text view and a root ConstraintLayout, and holds a StrategyLoadingWithInvested.
 * setViewModel() stores the value and calls invalidateAll() so that the subclass's pass reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.invest.strategy.ui.overview.StrategyLoadingWithInvested;

public abstract class StrategySummaryBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public StrategyLoadingWithInvested mViewModel;

    public StrategySummaryBinding(DataBindingComponent dataBindingComponent, View root,
            TextView titleView, ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public StrategyLoadingWithInvested getViewModel() {
        return mViewModel;
    }

    public void setViewModel(StrategyLoadingWithInvested viewModel) {
        mViewModel = viewModel;
        // A rebind is requested even for null or an unchanged value.
        invalidateAll();
    }
}
