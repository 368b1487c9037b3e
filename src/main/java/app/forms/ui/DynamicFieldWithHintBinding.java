/*
 * Holds a field row that adds a hint line and dividers above and below it: title, subtitle, value
 * and hint TextViews, two divider Views and the root layout. A subclass binds these to a nullable
 * Generic item.
 */
package app.forms.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.Generic;

@SuppressWarnings("all")
public abstract class DynamicFieldWithHintBinding extends ViewDataBinding {
  @Nullable
  public Generic item;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  public DynamicFieldWithHintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      View topDivider, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
      TextView valueView, View bottomDivider, TextView hintView) {
    // Two local-field slots are reserved; callers must pass the nine views in the constructor's
    // parameter order, which differs from the field order above.
    super(bindingComponent, root, 2);
    this.topDivider = topDivider;
    this.rootLayout = rootLayout;
    this.hintView = hintView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.bottomDivider = bottomDivider;
  }
}
