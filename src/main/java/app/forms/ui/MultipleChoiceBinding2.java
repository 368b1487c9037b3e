/*
 * Holds a multiple-choice row that adds free text input: a CheckBox, a label, a TextInputLayout
 * wrapping a TextInputEditText, two dividers and the root layout, with a nullable
 * MultipleChoiceModel.Input item. InputTextListener reads inputField and item to push typed text
 * back into the item's observable text.
 */
package app.forms.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel;

@SuppressWarnings("all")
public abstract class MultipleChoiceBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Nullable
  public MultipleChoiceModel.Input item;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView labelView;

  static {
    DEFAULT_VALUE = 0;
  }

  public MultipleChoiceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      View topDivider, CheckBox checkBox, ConstraintLayout rootLayout, TextInputEditText inputField,
      TextView labelView, TextInputLayout inputLayout, View bottomDivider) {
    // Four local-field slots are reserved, against one for the standard row, for observables of
    // the item that a subclass registers.
    super(bindingComponent, root, 4);
    this.topDivider = topDivider;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.labelView = labelView;
    this.inputLayout = inputLayout;
    this.bottomDivider = bottomDivider;
  }
}
