/*
 * Abstract binding for a slider row. It holds a root constraint layout, max, title, value and
 * label texts, a tooltip kept as a nested LoanStatusBinding, a material Slider and a bottom
 * separator. An mU field is typed as DiversificationItem. It has no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.slider.Slider;
import diversification2.DiversificationItem;

public abstract class SliderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * This field comes from the ConstraintLayout parameter and is separate from the _root argument
   * handed to ViewDataBinding, which is what getRoot returns.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView textMax;

  @NonNull public final TextView textTitle;

  @NonNull public final TextView textValue;

  @NonNull public final LoanStatusBinding tooltip;

  @NonNull public final Slider seekBar;

  @NonNull public final View viewBottomSeparator;

  @NonNull public final TextView textLabel;

  public DiversificationItem mU;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Four TextView parameters are spread through the list, so a swap between them still compiles;
   * keep call sites in this order.
   */
  public SliderBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout root, TextView textMax, TextView textTitle, TextView textValue,
      LoanStatusBinding tooltip, Slider seekBar, View viewBottomSeparator, TextView textLabel) {
    // 2 is the observable local field count.
    super(_bindingComponent, _root, 2);
    this.root = root;
    this.textMax = textMax;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.tooltip = tooltip;
    this.seekBar = seekBar;
    this.viewBottomSeparator = viewBottomSeparator;
    this.textLabel = textLabel;
  }
}
