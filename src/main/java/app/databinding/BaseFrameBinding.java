package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Takes the component as Object and passes the observable field count straight through.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {

  public BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
