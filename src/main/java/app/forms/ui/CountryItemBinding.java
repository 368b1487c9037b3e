/*
 * Holds one row of the country list: a flag ImageView, a check icon, a name TextView and the root
 * layout. It also carries a nullable country name string and a CountryDropDownModel for a subclass
 * to bind.
 */
package app.forms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel;

@SuppressWarnings("all")
public abstract class CountryItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Nullable
  public String countryName;

  @Nullable
  public CountryDropDownModel country;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView flagView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameView;

  static {
    DEFAULT_VALUE = 0;
  }

  public CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView flagView,
      ConstraintLayout rootLayout, ImageView checkIcon, TextView nameView) {
    // Zero local fields are observed, so changes to country or countryName reach the views only
    // through an explicit rebind.
    super(bindingComponent, root, 0);
    this.flagView = flagView;
    this.rootLayout = rootLayout;
    this.checkIcon = checkIcon;
    this.nameView = nameView;
  }
}
