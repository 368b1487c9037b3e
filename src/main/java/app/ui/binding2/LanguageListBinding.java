package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class LanguageListBinding extends ViewDataBinding {
    /**
     * Not set by the constructor. It stays null until the caller assigns it.
     */
    public ChangeLanguageFragment mFragment;
    public final RecyclerView recyclerView;
    public final ToolbarLayout toolbar;

    public LanguageListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ToolbarLayout toolbar) {
        // Zero locally observed fields, so changes reach these views only through the caller.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
