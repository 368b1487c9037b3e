/*
 * Abstract binding for the automated_strategy_confirmation_diversification_item row: a divider and
 * a value text driven by a nullable DiversificationItem. It also offers a static inflate through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.DiversificationItem;
import androidx.databinding.DataBindingComponent;

public abstract class ToggleRowBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView valueText;

  /**
   * Assigned directly, since the implementation declares no setter.
   */
  @Nullable
  public DiversificationItem toggleModel;

  /**
   * dividerView precedes valueText, and the implementation takes them from bindings slots 2 and 1.
   */
  public ToggleRowBinding(DataBindingComponent _bindingComponent, View _root, View dividerView,
      TextView valueText) {
    // No observed local fields are reserved.
    super(_bindingComponent, _root, 0);
    this.dividerView = dividerView;
    this.valueText = valueText;
  }

  /** Inflates automated_strategy_confirmation_diversification_item; DataBindingUtil's mapper creates the binding that its root tag names. */
  public static ToggleRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ToggleRowBinding>inflateInternal(inflater, R.layout.automated_strategy_confirmation_diversification_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
