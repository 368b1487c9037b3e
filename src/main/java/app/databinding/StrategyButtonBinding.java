/*
 * Abstract binding for a preloader button with an error label. setOverview is abstract, so each
 * concrete subclass decides how storing an ItemState updates the views, while getOverview just
 * returns mOverview.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.invest.strategy.ui.overview.ItemState;

public abstract class StrategyButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final PreloaderButton button;

  @NonNull public final TextView errorLabel;

  public ItemState mOverview;

  static {
    DEFAULT_VALUE = 0;
  }

  public StrategyButtonBinding(DataBindingComponent _bindingComponent, View _root,
      PreloaderButton button, TextView errorLabel) {
    // Zero local fields, so no observable field is watched.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.errorLabel = errorLabel;
  }

  public abstract void setOverview(ItemState overview);

  public ItemState getOverview() {
    return mOverview;
  }
}
