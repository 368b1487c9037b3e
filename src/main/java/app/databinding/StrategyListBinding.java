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

/**
 * Views of the strategy list screen, with a DiversificationFragment and a DiversificationViewModel
 * as models.
 */
public abstract class StrategyListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final TextView newStrategyMessageTextView;

  @NonNull public final TextView overview;

  @NonNull public final RecyclerView recyclerViewStrategies;

  @NonNull public final Button bottomActionButton;

  @NonNull public final ImageView strategyNotCreatedHint;

  @NonNull public final TextView tvNoEnabledStrategies;

  @NonNull public final TextView tvDescription;

  @NonNull public final SwitchMaterial switchStrategiesOrder;

  @NonNull public final View viewTopBackground;

  @NonNull public final ToolbarLayout strategyTitle;

  /**
   * Both models are left unset by the constructor and stay null until assigned.
   */
  public DiversificationFragment mM;

  public DiversificationViewModel mS;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Several parameters share the type TextView (newStrategyMessageTextView, overview,
   * tvNoEnabledStrategies, tvDescription), so a swapped argument still compiles; keep call sites
   * in this order.
   */
  public StrategyListBinding(DataBindingComponent _bindingComponent, View _root,
      TextView newStrategyMessageTextView, TextView overview, RecyclerView recyclerViewStrategies,
      Button bottomActionButton, ImageView strategyNotCreatedHint, TextView tvNoEnabledStrategies,
      TextView tvDescription, SwitchMaterial switchStrategiesOrder, View viewTopBackground,
      ToolbarLayout strategyTitle) {
    // Six local observable fields.
    super(_bindingComponent, _root, 6);
    this.newStrategyMessageTextView = newStrategyMessageTextView;
    this.overview = overview;
    this.recyclerViewStrategies = recyclerViewStrategies;
    this.bottomActionButton = bottomActionButton;
    this.strategyNotCreatedHint = strategyNotCreatedHint;
    this.tvNoEnabledStrategies = tvNoEnabledStrategies;
    this.tvDescription = tvDescription;
    this.switchStrategiesOrder = switchStrategiesOrder;
    this.viewTopBackground = viewTopBackground;
    this.strategyTitle = strategyTitle;
  }
}
