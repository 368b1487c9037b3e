package app.ui.databinding3;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.countries.ui.phone.SelectCountryViewModel;

/**
 * Views and variables of select_country_with_phone_fragment, the phone country picker: the country list, the
 * search field and the toolbar; the dialog that shows it and its view model.
 */
public abstract class PhoneFieldBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final ToolbarLayout toolbarLayout;

    @Nullable public DialogFragment fragment;
    @Nullable public SelectCountryViewModel viewModel;

    protected PhoneFieldBase(@Nullable DataBindingComponent component, View root, RecyclerView recyclerView,
            EditText searchInput, ToolbarLayout toolbarLayout) {
        super(component, root, 2);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR holds no id for fragment or viewModel; they are set on their fields.
        return false;
    }
}
