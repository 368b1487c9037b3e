/*
 * Abstract binding for one text view driven by a nullable TitleLoadingAlt. CountBindingImpl
 * implements setModel and turns the model's titleResAltId into the view's text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritatec.invest.strategy.ui.overview.TitleLoadingAlt;

import androidx.databinding.DataBindingComponent;

public abstract class CountBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @Nullable
  public TitleLoadingAlt model;

  public CountBinding(DataBindingComponent _bindingComponent, View _root, TextView valueText) {
    super(_bindingComponent, _root, 0);
    this.valueText = valueText;
  }

  /**
   * null is accepted, and the implementation then binds resource id 0.
   */
  public abstract void setModel(@Nullable TitleLoadingAlt model);
}
