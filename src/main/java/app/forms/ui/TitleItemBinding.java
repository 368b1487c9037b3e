/*
 * Holds a single title TextView bound to a nullable Subtitle item, with TitleItemBindingImpl doing
 * the binding.
 */
package app.forms.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.form.Subtitle;

@SuppressWarnings("all")
public abstract class TitleItemBinding extends ViewDataBinding {
  @Nullable
  public Subtitle item;

  @NonNull
  public final TextView titleView;

  public TitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }

  /**
   * Abstract, so callers set the Subtitle through this type while the subclass flags and rebinds
   * it.
   */
  public abstract void setItem(@Nullable Subtitle item);
}
