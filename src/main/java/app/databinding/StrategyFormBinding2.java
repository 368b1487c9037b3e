/*
 * Abstract binding for a row layout. It holds a checkbox, a container, label, lines-count and
 * subtitle texts, a values layout, a main icon, a tooltip container, a nested LoanStatusBinding
 * status view and a divider. An mU field is typed as LenderItem. It defines no inflate method or
 * setters, so binding is left to concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.invest.lendercompanies.LenderItem;

public abstract class StrategyFormBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final CheckBox checkbox;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView label;

  @NonNull public final LinearLayout layoutValues;

  @NonNull public final TextView linesCount;

  @NonNull public final ImageView mainIcon;

  @NonNull public final TextView subtitle;

  @NonNull public final FrameLayout tooltipContainer;

  @NonNull public final LoanStatusBinding statusView;

  @NonNull public final View viewDivider;

  /**
   * Public and non-final, and never assigned here.
   */
  public LenderItem mU;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * label, linesCount and subtitle share the TextView type without being adjacent, so a swap among
   * them still compiles; keep call sites in this order.
   */
  public StrategyFormBinding2(DataBindingComponent _bindingComponent, View _root,
      CheckBox checkbox, ConstraintLayout container, TextView label, LinearLayout layoutValues,
      TextView linesCount, ImageView mainIcon, TextView subtitle, FrameLayout tooltipContainer,
      LoanStatusBinding statusView, View viewDivider) {
    // 3 is the observable local field count.
    super(_bindingComponent, _root, 3);
    this.checkbox = checkbox;
    this.container = container;
    this.label = label;
    this.layoutValues = layoutValues;
    this.linesCount = linesCount;
    this.mainIcon = mainIcon;
    this.subtitle = subtitle;
    this.tooltipContainer = tooltipContainer;
    this.statusView = statusView;
    this.viewDivider = viewDivider;
  }
}
