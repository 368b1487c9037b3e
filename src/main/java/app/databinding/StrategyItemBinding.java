/*
 * Abstract binding for a checkable item row with a checkbox, a container, an image and a label,
 * and an mViewModel field typed as LoanTypeFilterItem. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.injection2.LoanTypeFilterItem;

public abstract class StrategyItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final CheckBox checkBox;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ImageView image;

  @NonNull public final TextView label;

  /**
   * Public and non-final, and never assigned in this class.
   */
  public LoanTypeFilterItem mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public StrategyItemBinding(DataBindingComponent _bindingComponent, View _root,
      CheckBox checkBox, ConstraintLayout container, ImageView image, TextView label) {
    // 1 is the observable local field count.
    super(_bindingComponent, _root, 1);
    this.checkBox = checkBox;
    this.container = container;
    this.image = image;
    this.label = label;
  }

  /** Inflates strategy_item; DataBindingUtil's mapper creates the binding that its root tag names. */
  public static StrategyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() explicitly gives the component that
    // DataBindingUtil.inflate uses when none is supplied.
    return ViewDataBinding.<StrategyItemBinding>inflateInternal(inflater, R.layout.strategy_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
