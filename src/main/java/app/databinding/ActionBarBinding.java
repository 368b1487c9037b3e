/*
 * Abstract data-binding base that keeps final references to a divider, a navigation image button,
 * a preloader navigation button and a title text, plus public mI and mM fields typed as the edit
 * view model and the edit fragment. The constructor only stores the views; binding work is left to
 * a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.strategy2.DradaNorEditFragment;
import app.strategy2.DradaNorEditViewModel;

import com.pritatec.core.ui.button.PreloaderButton;

public abstract class ActionBarBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final View divider;

  @NonNull public final ImageButton navigationIcon;

  @NonNull public final PreloaderButton navigationText;

  @NonNull public final TextView title;

  public DradaNorEditViewModel mI;

  public DradaNorEditFragment mM;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActionBarBinding(DataBindingComponent _bindingComponent, View _root,
      View divider, ImageButton navigationIcon, PreloaderButton navigationText, TextView title) {
    // 3 is the observable local field count handed to ViewDataBinding.
    super(_bindingComponent, _root, 3);
    this.divider = divider;
    this.navigationIcon = navigationIcon;
    this.navigationText = navigationText;
    this.title = title;
  }
}
