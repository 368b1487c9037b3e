/*
 * Holds a row of a title TextView and four ImageViews, bound to a nullable LoadingState, and
 * exposes that state under a view-model name. inflate builds it from the pincode_dots_view layout
 * with the default binding component. setViewModel replaces the state and invalidates every
 * binding so the subclass redraws the row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.loading.LoadingState;

@SuppressWarnings("all")
public abstract class IconRowBinding extends ViewDataBinding {
  @Nullable
  public LoadingState item;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  public IconRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon) {
    // Two local-field slots are reserved for observables that a subclass registers.
    super(bindingComponent, root, 2);
    this.titleView = titleView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
  }

  /** The PIN dots row (pincode_dots_view) inflated into root. */
  public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The binding class found for the layout is returned as IconRowBinding through the generic
    // return type; attachToRoot decides whether the row is added to root.
    return ViewDataBinding.inflateInternal(inflater, com.pritatec.core.R.layout.pincode_dots_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /** The item under the name the dots view sets it by; setting it rebinds everything. */
  public LoadingState getViewModel() {
    return item;
  }

  public void setViewModel(LoadingState viewModel) {
    item = viewModel;
    // invalidateAll is implemented by the subclass and requests the rebind.
    invalidateAll();
  }
}
