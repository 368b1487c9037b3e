/*
 * Abstract binding for a toolbar page with a title, a RecyclerView and two buttons, carrying a
 * nullable LoanTypeFilterViewModel and EvlaRexDialogFragment. It declares only views, model fields
 * and a constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import androidx.databinding.DataBindingComponent;
import app.injection2.EvlaRexDialogFragment;
import app.injection2.LoanTypeFilterViewModel;

public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final Button secondButton;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @Nullable
  public LoanTypeFilterViewModel itemModel;

  @Nullable
  public EvlaRexDialogFragment model;

  /**
   * Parameter order is titleText, recyclerView, firstButton, toolbar, secondButton, which differs
   * from the field order.
   */
  public ListPageBinding(DataBindingComponent _bindingComponent, View _root, TextView titleText,
      RecyclerView recyclerView, Button firstButton, ToolbarLayout toolbar, Button secondButton) {
    // Four slots are reserved for observed local fields.
    super(_bindingComponent, _root, 4);
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
