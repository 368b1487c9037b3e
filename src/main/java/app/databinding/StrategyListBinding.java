/*
 * Abstract binding for a diversification screen. It holds title, subtitle, status and description
 * texts, a recycler list of items, an action button and icon, a material switch, a separator and a
 * toolbar. listModel and sortModel are typed as the fragment and the view model. inflate builds it
 * from automated_strategy_diversification_fragment through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import diversification2.DiversificationFragment;
import diversification2.DiversificationViewModel;

public abstract class StrategyListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final RecyclerView itemsList;

  @NonNull public final Button actionButton;

  @NonNull public final ImageView actionIcon;

  @NonNull public final TextView statusText;

  @NonNull public final TextView descriptionText;

  @NonNull public final SwitchMaterial diversificationSwitch;

  @NonNull public final View separator;

  @NonNull public final ToolbarLayout toolbar;

  /**
   * Typed as the fragment; public, non-final and never assigned in this class.
   */
  public DiversificationFragment listModel;

  /**
   * Typed as the view model; like listModel, setting it requests no rebind.
   */
  public DiversificationViewModel sortModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Several parameters share the type TextView (titleText, subtitleText,
   * statusText, descriptionText), so a swapped argument still compiles; keep call sites
   * in this order.
   */
  public StrategyListBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, RecyclerView itemsList,
      Button actionButton, ImageView actionIcon, TextView statusText,
      TextView descriptionText, SwitchMaterial diversificationSwitch, View separator,
      ToolbarLayout toolbar) {
    // 6 is the observable local field count.
    super(_bindingComponent, _root, 6);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemsList = itemsList;
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.diversificationSwitch = diversificationSwitch;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  /** Inflates automated_strategy_diversification_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
  public static StrategyListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    // If this layout maps to a different binding type, the cast the compiler inserts on this
    // return throws ClassCastException.
    return androidx.databinding.DataBindingUtil.<StrategyListBinding>inflate(inflater, app.R.layout.automated_strategy_diversification_fragment, root, attachToRoot);
  }
}
