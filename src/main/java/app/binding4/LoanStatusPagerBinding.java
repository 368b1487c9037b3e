package app.binding4;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment;

import androidx.databinding.n_2;

public abstract class LoanStatusPagerBinding extends n_2 {

    public LoanStatusPagerFragment item;

    public final ToolbarLayout toolbar;

    public final TabLayout tabs;

    public final ViewPager viewPager;

    /**
     * Views arrive as pager, tabs, toolbar, the reverse of the field declaration order; 0 goes to
     * the superclass.
     */
    public LoanStatusPagerBinding(P3.a_2 bindingComponent, View root, ViewPager viewPager, TabLayout tabs, ToolbarLayout toolbar) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
}
