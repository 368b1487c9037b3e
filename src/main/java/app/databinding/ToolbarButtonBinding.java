/*
 * Exposes an action button and a toolbar, and has a public viewModel field typed as ChartFragment
 * that callers set directly with no rebind. It tracks no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import intro.ChartFragment;

public abstract class ToolbarButtonBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final Button actionButton;

    public final ToolbarLayout toolbar;

    public ChartFragment viewModel;

    public ToolbarButtonBinding(DataBindingComponent dataBindingComponent, View root, Button actionButton,
            ToolbarLayout toolbar) {
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
