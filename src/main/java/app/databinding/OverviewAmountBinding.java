/*
 * Abstract binding for a row whose text comes from a nullable FilterTypeItem.
 * OverviewAmountBindingImpl maps the item's type to a label resource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.wiring.FilterTypeItem;

public abstract class OverviewAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public FilterTypeItem model;

  public OverviewAmountBinding(DataBindingComponent _bindingComponent, View _root,
      TextView valueText, ConstraintLayout rootLayout) {
    // No observed local fields are reserved, and valueText is passed before rootLayout.
    super(_bindingComponent, _root, 0);
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }
}
