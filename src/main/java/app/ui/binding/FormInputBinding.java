/*
 * Holds the views of an input layout inside a root ConstraintLayout: an EditText; label, hint,
 * error, counter and footer texts with their icons; and leading, trailing, start and secondary
 * icons. Its view model is a nullable NonNullObservableField. inflate creates it from the
 * number_dot_view layout through the default binding component, and FormInputBindingImpl observes
 * the view model to keep the EditText's text in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.fields.NonNullObservableField;

@SuppressWarnings("all")
public abstract class FormInputBinding extends ViewDataBinding {
  /**
   * Observed through local field 0, so a change notification from this field marks the text dirty
   * without the view model being set again.
   */
  @Nullable
  public NonNullObservableField viewModel;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView leadingIconView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView trailingIconView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final ImageView counterIcon;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView footerIcon;

  public FormInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EditText inputField,
      ConstraintLayout rootLayout, TextView labelView, ImageView leadingIconView, TextView hintView,
      ImageView trailingIconView, TextView errorView, ImageView startIcon, TextView secondaryLabel,
      ImageView secondaryIcon, TextView counterView, ImageView counterIcon, TextView footerView,
      ImageView footerIcon) {
    // The one local-field slot, index 0, is where FormInputBindingImpl registers the view model.
    super(bindingComponent, root, 1);
    this.inputField = inputField;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.leadingIconView = leadingIconView;
    this.hintView = hintView;
    this.trailingIconView = trailingIconView;
    this.errorView = errorView;
    this.startIcon = startIcon;
    this.secondaryLabel = secondaryLabel;
    this.secondaryIcon = secondaryIcon;
    this.counterView = counterView;
    this.counterIcon = counterIcon;
    this.footerView = footerView;
    this.footerIcon = footerIcon;
  }

  /** Inflates number_dot_view, the layout that NumberDotView hosts. */
  public static FormInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the binding class registered for the layout, cast to
    // FormInputBinding. attachToRoot decides whether the inflated view is added to root or root
    // only supplies layout parameters.
    return ViewDataBinding.<FormInputBinding>inflateInternal(inflater, com.pritatec.core.R.layout.number_dot_view, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
