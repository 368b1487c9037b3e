/*
 * Abstract data binding for a pager screen, holding a toolbar, tabs and a ViewPager, with the
 * owning fragment as its item.
 */
package app.binding4;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment;

import androidx.databinding.ViewDataBinding;

public abstract class LoanStatusPagerBinding extends ViewDataBinding {

    public LoanStatusPagerFragment item;

    public final ToolbarLayout toolbar;

    public final TabLayout tabs;

    public final ViewPager viewPager;

    public LoanStatusPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ViewPager viewPager, TabLayout tabs, ToolbarLayout toolbar) {
        // Zero observable local fields; the argument order viewPager, tabs, toolbar differs from
        // the field order.
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
}
