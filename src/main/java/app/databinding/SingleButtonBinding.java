/*
 * Abstract binding that exposes a single Button, actionButton, with no model and no observed local
 * fields. SingleButtonBindingImpl is its concrete form.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  public SingleButtonBinding(DataBindingComponent _bindingComponent, View _root,
      Button actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
