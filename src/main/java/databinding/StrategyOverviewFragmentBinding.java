package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewViewModel;

/**
 * The strategy overview screen's binding (layout strategy_overview_fragment): the toolbar and the
 * content view with the overview's list, and the screen's two variables. The module's mapper builds
 * app.databinding.StrategyOverviewToolbarBinding for the layout.
 */
public abstract class StrategyOverviewFragmentBinding extends ViewDataBinding {
    public final GeneralContentView contentView;
    public final ToolbarLayout toolbarLayout;

    public StrategyOverviewViewModel mViewmodel;
    public StrategyOverviewFragment mFragment;

    protected StrategyOverviewFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            GeneralContentView contentView, ToolbarLayout toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.toolbarLayout = toolbarLayout;
    }

    public StrategyOverviewViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setViewmodel(StrategyOverviewViewModel viewmodel) {
        mViewmodel = viewmodel;
        invalidateAll();
    }

    public StrategyOverviewFragment getFragment() {
        return mFragment;
    }

    public void setFragment(StrategyOverviewFragment fragment) {
        mFragment = fragment;
        invalidateAll();
    }

    public static StrategyOverviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.pritatec.invest.strategy.R.layout.strategy_overview_fragment, root, attachToRoot);
    }
}
