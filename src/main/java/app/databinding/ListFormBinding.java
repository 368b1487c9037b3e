/*
 * Abstract binding for a screen with a toolbar, a search field, a list, a header text and two
 * buttons, carrying a nullable FilterViewModel and EvlaRexFragment. It declares only views, model
 * fields and a constructor that reserves four observed local fields for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import androidx.databinding.DataBindingComponent;
import app.evlarex.FilterViewModel;
import app.evlarex.EvlaRexFragment;

public abstract class ListFormBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView headerText;

  @Nullable
  public FilterViewModel listModel;

  @Nullable
  public EvlaRexFragment searchModel;

  /**
   * Views arrive as headerText, itemList, searchInput, submitButton, toolbar, cancelButton, unlike
   * the field order, so keep this order when calling.
   */
  public ListFormBinding(DataBindingComponent _bindingComponent, View _root, TextView headerText,
      RecyclerView itemList, EditText searchInput, Button submitButton, ToolbarLayout toolbar,
      Button cancelButton) {
    // Four observed local field slots are reserved.
    super(_bindingComponent, _root, 4);
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.searchInput = searchInput;
    this.itemList = itemList;
    this.headerText = headerText;
  }
}
