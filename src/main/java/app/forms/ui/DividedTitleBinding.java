/*
 * Holds a title row with a divider (a TextView, a divider View and the root ConstraintLayout)
 * bound to a nullable Action.
 */
package app.forms.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.Action;

@SuppressWarnings("all")
public abstract class DividedTitleBinding extends ViewDataBinding {
  @Nullable
  public Action viewModel;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  public DividedTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View divider,
      TextView titleView, ConstraintLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  /**
   * Abstract, so callers can set the Action through this type while the subclass decides how the
   * change is flagged and rebound.
   */
  public abstract void setViewModel(@Nullable Action viewModel);
}
