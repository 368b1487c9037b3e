/*
 * Abstract binding for the automated_strategy_confirmation_item row: a title, a value and two
 * divider views, with a nullable InfoItem model. It also offers a static inflate through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.InfoItem;
import androidx.databinding.DataBindingComponent;

public abstract class DetailRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomDivider;

  @Nullable
  public InfoItem model;

  /**
   * Parameters arrive as dividerView, titleText, valueText, bottomDivider, which differs from the
   * field declaration order, so a subclass must pass views in this order.
   */
  public DetailRowBinding(DataBindingComponent _bindingComponent, View _root, View dividerView,
      TextView titleText, TextView valueText, View bottomDivider) {
    // No observed local fields are reserved.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.valueText = valueText;
    this.dividerView = dividerView;
    this.bottomDivider = bottomDivider;
  }

  /** Inflates automated_strategy_confirmation_item; DataBindingUtil's mapper creates the binding that its root tag names. */
  public static DetailRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DetailRowBinding>inflateInternal(inflater, R.layout.automated_strategy_confirmation_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
