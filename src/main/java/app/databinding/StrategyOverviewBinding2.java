/*
 * Exposes only a root ConstraintLayout and holds a DiversificationItem. setViewModel() stores the
 * item before calling invalidateAll(). No observable local fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.invest.strategy.ui.overview.DiversificationItem;

public abstract class StrategyOverviewBinding2 extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final ConstraintLayout rootLayout;

    public DiversificationItem mViewModel;

    public StrategyOverviewBinding2(DataBindingComponent dataBindingComponent, View root,
            ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.rootLayout = rootLayout;
    }

    public DiversificationItem getViewModel() {
        return mViewModel;
    }

    /**
     * A rebind is requested on every call, null included.
     */
    public void setViewModel(DiversificationItem viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }
}
