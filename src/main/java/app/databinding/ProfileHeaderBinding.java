/*
 * Abstract binding for a header layout that holds a constraint layout and name and region texts.
 * An mM field typed as VerifyHostFragment is read and written by getViewModel and setViewModel.
 * inflate uses automated_strategy_diversification_distribute_fragment with no parent and returns
 * the root detached.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.ui.verify.VerifyHostFragment;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final TextView nameText;

  @NonNull public final TextView regionText;

  public VerifyHostFragment mM;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order (nameText, regionText, constraintLayout) differs from field order, and the two
   * TextViews are adjacent, so swapping them still compiles.
   */
  public ProfileHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      TextView nameText, TextView regionText, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.nameText = nameText;
    this.regionText = regionText;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.<ProfileHeaderBinding>inflate(inflater,
        app.R.layout.automated_strategy_diversification_distribute_fragment, null, false);
  }

  public VerifyHostFragment getViewModel() {
    return mM;
  }

  public void setViewModel(VerifyHostFragment viewModel) {
    mM = viewModel;
    // The rebind is requested without setting any dirty flag here; what executeBindings then
    // updates depends on the subclass.
    requestRebind();
  }
}
