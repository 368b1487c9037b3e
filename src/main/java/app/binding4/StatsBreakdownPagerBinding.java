/*
 * Abstract data binding for a breakdown pager screen: toolbar, tabs and ViewPager views, with the
 * fragment and a title string as variables, and a static inflate helper.
 */
package app.binding4;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBreakdownPagerBinding extends ViewDataBinding {

    public StatsBreakdownPagerFragment item;

    /**
     * Plain field: assigning a title does not by itself mark the binding dirty.
     */
    public String title;

    public final ToolbarLayout toolbar;

    public final TabLayout tabs;

    public final ViewPager viewPager;

    public StatsBreakdownPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ViewPager viewPager, TabLayout tabs, ToolbarLayout toolbar) {
        // Zero observable local fields; the constructor takes viewPager, tabs, toolbar in that
        // order.
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /** Inflates stats_breakdown_pager_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static StatsBreakdownPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<StatsBreakdownPagerBinding>inflate(inflater, app.R.layout.stats_breakdown_pager_fragment, root, attachToRoot);
    }
}
