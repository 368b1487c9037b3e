/*
 * Abstract binding for the language list layout, holding its RecyclerView, toolbar and fragment.
 * The static inflate builds a ChangeLanguageBinding from the change_language_fragment layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class LanguageListBinding extends ViewDataBinding {
    /**
     * Public and unset here; setFragment is the declared way to supply it.
     */
    public ChangeLanguageFragment mFragment;
    public final RecyclerView recyclerView;
    public final ToolbarLayout toolbar;

    public LanguageListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ToolbarLayout toolbar) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(ChangeLanguageFragment fragment);

    /** Inflates change_language_fragment and binds it with the app's default component. */
    public static LanguageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // ChangeLanguageBinding must be a subclass for this return to compile. When attachToParent
        // is true, LayoutInflater.inflate returns parent, so that view, not the layout root,
        // reaches its constructor.
        return new ChangeLanguageBinding(DataBindingUtil.getDefaultComponent(),
            inflater.inflate(app.R.layout.change_language_fragment, parent, attachToParent));
    }
}
