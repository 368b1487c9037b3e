/*
 * Abstract data-binding base for the automated_strategy_confirmation_header_item layout. It holds
 * no views of its own and only forwards construction to ViewDataBinding. ImageRowBindingImpl is
 * the concrete subclass shown.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed local fields, and
   * ImageRowBindingImpl passes 0.
   */
  public BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** Inflates automated_strategy_confirmation_header_item; DataBindingUtil's mapper creates the binding that its root tag names. */
  public static BaseFrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BaseFrameBinding>inflateInternal(inflater, R.layout.automated_strategy_confirmation_header_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
