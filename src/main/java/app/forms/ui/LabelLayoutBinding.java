/*
 * Holds a label row (a title TextView inside a root ConstraintLayout) and a nullable country name
 * string that LabelLayoutBindingImpl writes into the title.
 */
package app.forms.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class LabelLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Nullable
  public String countryName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public LabelLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextView titleView, ConstraintLayout rootLayout) {
    // With zero observed local fields, updates to countryName show only after a rebind is
    // requested.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }
}
