/*
 * Abstract binding for the creation screen layout. It keeps eleven final view references: two
 * preloader buttons, a suggestion input, header and footer containers, a progress bar, a
 * click-blocking view, a never-show checkbox with its label, and terms and error texts. It also
 * has mutable fragment and viewModel slots. inflate builds it from
 * automated_strategy_creation_fragment through DataBindingUtil, and the one-argument overload
 * inflates with no parent. Concrete subclasses do the actual binding.
 */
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

public abstract class DradaNorCreationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final PreloaderButton nextButton;

  @NonNull public final PreloaderButton confirmButton;

  @NonNull public final TextView termsTextView;

  @NonNull public final GalvoVikView currencySuggestionView;

  @NonNull public final TextView errorTextView;

  @NonNull public final FrameLayout footerContainer;

  @NonNull public final ProgressBar validationProgress;

  @NonNull public final View clickBlocker;

  @NonNull public final FrameLayout headerContainer;

  @NonNull public final CheckBox neverShowCheckBox;

  @NonNull public final TextView neverShowLabel;

  /**
   * Public and non-final, and never assigned here; nothing in this class requests a rebind when it
   * changes.
   */
  public DradaNorCreationFragment fragment;

  public DradaNorCreationViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter types repeat: PreloaderButton twice, FrameLayout twice and TextView three times. A
   * swapped argument of the same type still compiles, so keep call sites in this order.
   */
  public DradaNorCreationBinding(DataBindingComponent _bindingComponent, View _root,
      PreloaderButton nextButton, PreloaderButton confirmButton,
      TextView termsTextView, GalvoVikView currencySuggestionView,
      TextView errorTextView, FrameLayout footerContainer, ProgressBar validationProgress,
      View clickBlocker, FrameLayout headerContainer, CheckBox neverShowCheckBox,
      TextView neverShowLabel) {
    // 9 is the observable local field count passed to ViewDataBinding.
    super(_bindingComponent, _root, 9);
    this.nextButton = nextButton;
    this.confirmButton = confirmButton;
    this.termsTextView = termsTextView;
    this.currencySuggestionView = currencySuggestionView;
    this.errorTextView = errorTextView;
    this.footerContainer = footerContainer;
    this.validationProgress = validationProgress;
    this.clickBlocker = clickBlocker;
    this.headerContainer = headerContainer;
    this.neverShowCheckBox = neverShowCheckBox;
    this.neverShowLabel = neverShowLabel;
  }

    /** Inflates automated_strategy_creation_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static DradaNorCreationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<DradaNorCreationBinding>inflate(inflater, app.R.layout.automated_strategy_creation_fragment, root, attachToRoot);
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root is detached and the caller
     * must add it to a hierarchy itself.
     */
    public static DradaNorCreationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
