/*
 * Holds the views of the country drop-down screen (a RecyclerView of countries, a search EditText
 * and a ToolbarLayout) together with nullable references to its CountryDropDownViewModel and
 * CountryDropDownFragment. The class is abstract, so a subclass binds these to the views.
 */
package app.forms.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownViewModel;

@SuppressWarnings("all")
public abstract class CountryDropDownBinding extends ViewDataBinding {
  @Nullable
  public CountryDropDownViewModel viewModel;

  @Nullable
  public CountryDropDownFragment fragment;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ToolbarLayout toolbar;

  public CountryDropDownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      RecyclerView countryList, EditText searchField, ToolbarLayout toolbar) {
    // Reserves three local-field slots for observables that a subclass registers; the views are
    // assigned by parameter name.
    super(bindingComponent, root, 3);
    this.countryList = countryList;
    this.searchField = searchField;
    this.toolbar = toolbar;
  }
}
