/*
 * Holds the views of the theme layout: an icon and a label each for light, dark and system, plus a
 * toolbar. It also holds the fragment and ThemeViewModel it binds. The getters and setters only
 * read and write the fields, and inflate obtains the concrete binding through DataBindingUtil.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.theme.state.ThemeViewModel;
import com.pritatec.account.ui.settings.theme.ThemeFragment;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class ThemeSelectorBinding extends ViewDataBinding {
    public final ImageView darkIcon;
    public final TextView darkLabel;
    public ThemeFragment mFragment;
    public ThemeViewModel mViewModel;
    public final ImageView lightIcon;
    public final TextView lightLabel;
    public final ImageView systemIcon;
    public final TextView systemLabel;
    public final ToolbarLayout toolbar;
    public static final int defaultIndex = 0;

    public ThemeSelectorBinding(DataBindingComponent bindingComponent, View root, ImageView lightIcon, TextView lightLabel, ImageView darkIcon, TextView darkLabel, ImageView systemIcon, TextView systemLabel, ToolbarLayout toolbar) {
        // 1 is the observable field count, so the base keeps one slot for a tracked observable,
        // unlike the zero-count bindings beside it.
        super(bindingComponent, root, 1);
        this.lightIcon = lightIcon;
        this.lightLabel = lightLabel;
        this.darkIcon = darkIcon;
        this.darkLabel = darkLabel;
        this.systemIcon = systemIcon;
        this.systemLabel = systemLabel;
        this.toolbar = toolbar;
    }

    public ThemeFragment getFragment() {
        return mFragment;
    }

    public void setFragment(ThemeFragment fragment) {
        mFragment = fragment;
    }

    public ThemeViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ThemeViewModel viewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so views
        // change only on a later binding pass.
        mViewModel = viewModel;
    }

    /** Inflates theme_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ThemeSelectorBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root whose layout_ attributes
        // get no parent params, so the caller attaches it.
        return androidx.databinding.DataBindingUtil.<ThemeSelectorBinding>inflate(inflater, app.R.layout.theme_fragment, null, false);
    }
}
