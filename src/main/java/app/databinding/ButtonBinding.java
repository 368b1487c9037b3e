/*
 * Abstract binding for a layout with a single button. Its inflate method passes
 * select_lc_disclaimer to DataBindingUtil and returns the resulting binding as a ButtonBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class ButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final Button button;

  static {
    DEFAULT_VALUE = 0;
  }

  public ButtonBinding(DataBindingComponent _bindingComponent, View _root, Button button) {
    // Zero observable local fields, so this binding watches no observable state.
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

    /** Inflates select_lc_disclaimer; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<ButtonBinding>inflate(inflater, app.R.layout.select_lc_disclaimer, root, attachToRoot);
    }
}
