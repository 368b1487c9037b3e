/*
 * Abstract binding for a header whose title comes from a nullable TitleLoadingState.
 * OverviewHeaderBindingImpl implements setModel and binds the state's titleResId.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritatec.invest.strategy.ui.overview.TitleLoadingState;

import androidx.databinding.DataBindingComponent;

public abstract class OverviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public TitleLoadingState model;

  public OverviewHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, ConstraintLayout rootLayout) {
    // No observed local fields are reserved, and titleText precedes rootLayout in the parameters.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  /**
   * null is accepted, and the implementation then binds id 0.
   */
  public abstract void setModel(@Nullable TitleLoadingState model);
}
