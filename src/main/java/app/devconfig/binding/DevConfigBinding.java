package app.devconfig.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.dev.config.ui.DevConfigFragment;

/**
 * Base binding for the dev config screen. The views are fixed at construction; fragment and title
 * are layout variables that stay null until assigned.
 */
public abstract class DevConfigBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final View headerView;
    public final View footerView;
    public final ToolbarLayout toolbar;

    public final RecyclerView recyclerView;
    public DevConfigFragment fragment;
    public String title;

    public DevConfigBinding(DataBindingComponent component, View root, View headerView, View footerView,
                            ToolbarLayout toolbar, RecyclerView recyclerView) {
        // 0 means this layout observes no local fields.
        super(component, root, 0);
        this.headerView = headerView;
        this.footerView = footerView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
