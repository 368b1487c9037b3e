/*
 * Holds a ViewPager and a TabLayout for a tabbed screen and tracks no observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerBinding extends ViewDataBinding {
    public final TabLayout tabs;
    public final ViewPager viewPager;

    /**
     * The pager comes before the tabs in the argument list.
     */
    public PagerBinding(DataBindingComponent bindingComponent, View view, ViewPager viewPager, TabLayout tabLayout) {
        super(bindingComponent, view, 0);
        this.viewPager = viewPager;
        this.tabs = tabLayout;
    }
}
