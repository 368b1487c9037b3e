/*
 * Abstract binding for a title and value row driven by a nullable FilledFilter.
 * OverviewRowBindingImpl derives the title from the filter's type and shows its options.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.wiring.FilledFilter;

public abstract class OverviewRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public FilledFilter model;

  public OverviewRowBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, TextView valueText, ConstraintLayout rootLayout) {
    // No observed local fields are reserved. Views arrive as titleText, valueText, rootLayout.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }
}
