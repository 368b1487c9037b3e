/*
 * Holds a row with a root LinearLayout and one title TextView, bound to a nullable CheckMark item
 * by ItemRowBindingImpl.
 */
package app.forms.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.form.CheckMark;

@SuppressWarnings("all")
public abstract class ItemRowBinding extends ViewDataBinding {
  @Nullable
  public CheckMark item;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  public ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      LinearLayout rootLayout, TextView titleView) {
    // No local fields are observed, so the title changes only when the item is set again.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }
}
