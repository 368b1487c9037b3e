package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.input.suggestion.GalvoVikView;
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment;
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationViewModel;

/**
 * Abstract base holding the views of the automated strategy creation layout; subclasses supply the
 * binding logic. Every view field is final and set once in the constructor.
 */
public abstract class DradaNorCreationBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant and
   * other classes read it through the field.
   */
  public static final int DEFAULT_VALUE;

  @NonNull public final PreloaderButton btnLeftStrategy;

  @NonNull public final PreloaderButton btnRightStrategy;

  @NonNull public final TextView tvInvestmentAmountLabel;

  @NonNull public final GalvoVikView inputInvestmentAmount;

  @NonNull public final TextView tvAmountErrorHint;

  @NonNull public final FrameLayout viewFilterHolder;

  @NonNull public final ProgressBar pbLoading;

  @NonNull public final View viewTopBackground;

  @NonNull public final FrameLayout loadingContainer;

  @NonNull public final CheckBox cbAgreement;

  @NonNull public final TextView tvAgreementDescription;

  /**
   * The constructor does not set this, so it stays null until assigned.
   */
  public DradaNorCreationFragment mFragment;

  public DradaNorCreationViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DradaNorCreationBinding(DataBindingComponent _bindingComponent, View _root,
      PreloaderButton btnLeftStrategy, PreloaderButton btnRightStrategy,
      TextView tvInvestmentAmountLabel, GalvoVikView inputInvestmentAmount,
      TextView tvAmountErrorHint, FrameLayout viewFilterHolder, ProgressBar pbLoading,
      View viewTopBackground, FrameLayout loadingContainer, CheckBox cbAgreement,
      TextView tvAgreementDescription) {
    // 9 is the count of local observable fields passed to ViewDataBinding.
    super(_bindingComponent, _root, 9);
    this.btnLeftStrategy = btnLeftStrategy;
    this.btnRightStrategy = btnRightStrategy;
    this.tvInvestmentAmountLabel = tvInvestmentAmountLabel;
    this.inputInvestmentAmount = inputInvestmentAmount;
    this.tvAmountErrorHint = tvAmountErrorHint;
    this.viewFilterHolder = viewFilterHolder;
    this.pbLoading = pbLoading;
    this.viewTopBackground = viewTopBackground;
    this.loadingContainer = loadingContainer;
    this.cbAgreement = cbAgreement;
    this.tvAgreementDescription = tvAgreementDescription;
  }
}
