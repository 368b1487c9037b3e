/*
 * Abstract binding for an edit step layout. It stores a save button, a suggestion input, a title
 * text, a content frame and a loading bar, and leaves public fragment and viewModel fields for a
 * caller or subclass to fill. It has no inflate helper of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.pay.holder.DradaNorEditStepViewModel;

import com.pritatec.core.ui.button.AppButton;
import com.pritatec.core.ui.input.suggestion.GalvoVikView;
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment;

public abstract class EditStepBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final AppButton saveButton;

  @NonNull public final GalvoVikView suggestionInput;

  @NonNull public final TextView titleText;

  @NonNull public final FrameLayout contentFrame;

  @NonNull public final ProgressBar loadingBar;

  public DradaNorEditStepFragment fragment;

  public DradaNorEditStepViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public EditStepBinding(DataBindingComponent _bindingComponent, View _root,
      AppButton saveButton, GalvoVikView suggestionInput, TextView titleText,
      FrameLayout contentFrame, ProgressBar loadingBar) {
    // 3 is the observable local field count handed to ViewDataBinding.
    super(_bindingComponent, _root, 3);
    this.saveButton = saveButton;
    this.suggestionInput = suggestionInput;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.loadingBar = loadingBar;
  }
}
