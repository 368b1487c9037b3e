/*
 * Holds a dynamic form field row: title, subtitle and value TextViews, an icon, a divider and the
 * root layout, with a nullable Country2 item for a subclass to bind into them.
 */
package app.forms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.Country2;

@SuppressWarnings("all")
public abstract class DynamicFieldBinding extends ViewDataBinding {
  @Nullable
  public Country2 item;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final View divider;

  public DynamicFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, TextView titleView, ImageView iconView, TextView valueView,
      TextView subtitleView, View divider) {
    // Reserves three local-field slots for observables; views are matched by parameter name, so
    // the order of the assignments below does not matter.
    super(bindingComponent, root, 3);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.divider = divider;
  }
}
