package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import injection.BindingComponent;

/**
 * Wraps a single Button. The 0 passed to super means no observable fields are tracked.
 */
public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  public SingleButtonBinding(BindingComponent _bindingComponent, View _root,
      Button actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
