/*
 * Abstract binding whose only exposed view is the root ConstraintLayout, with no model and nothing
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ContainerBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Zero observed local fields, so nothing here registers for change callbacks.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
