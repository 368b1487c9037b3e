/*
 * Data-binding class for a screen with a toolbar and a RecyclerView, plus a presenter variable.
 * Subclasses generated by data binding fill in the view fields through this constructor.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.braze.bridge.InfoModelsFragment;
import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * Constant 0, the same value this class passes to ViewDataBinding as its count of observed
     * local fields.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Plain public field, so setting it does not trigger a rebind by itself.
     */
    public InfoModelsFragment presenter;
    public final RecyclerView recyclerView;
    public final ToolbarLayout toolbar;

    public ListScreenBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, ToolbarLayout toolbarLayout) {
        // The third argument is the number of observable local fields, here 0.
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbarLayout;
    }

    /** Inflates info_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent and attachToParent false, the root view is not attached, so the caller
        // must add binding.getRoot() itself.
        return androidx.databinding.DataBindingUtil.<ListScreenBinding>inflate(inflater, app.R.layout.info_fragment, null, false);
    }
}
