/*
 * Holds a plain multiple-choice row with no text input: a CheckBox, a label TextView, top and
 * bottom dividers and the root layout, bound to a nullable MultipleChoiceModel.Standard item by a
 * subclass.
 */
package app.forms.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel;

@SuppressWarnings("all")
public abstract class MultipleChoiceStandardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Nullable
  public MultipleChoiceModel.Standard item;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final View bottomDivider;

  static {
    DEFAULT_VALUE = 0;
  }

  public MultipleChoiceStandardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      View topDivider, CheckBox checkBox, ConstraintLayout rootLayout, TextView labelView,
      View bottomDivider) {
    // One local-field slot is reserved, so a subclass can observe a single observable at a time.
    super(bindingComponent, root, 1);
    this.topDivider = topDivider;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.bottomDivider = bottomDivider;
  }
}
