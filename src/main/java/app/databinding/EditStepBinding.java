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

/**
 * Views of a min/max amount edit step, with a save button and a loading overlay.
 */
public abstract class EditStepBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final AppButton btnSave;

  @NonNull public final GalvoVikView etMinMaxAmount;

  @NonNull public final TextView tvTitle;

  @NonNull public final FrameLayout progressContainer;

  @NonNull public final ProgressBar pbLoading;

  /**
   * The fragment and view model start null; the constructor sets only views.
   */
  public DradaNorEditStepFragment mF;

  public DradaNorEditStepViewModel mV;

  static {
    DEFAULT_VALUE = 0;
  }

  public EditStepBinding(DataBindingComponent _bindingComponent, View _root,
      AppButton btnSave, GalvoVikView etMinMaxAmount, TextView tvTitle,
      FrameLayout progressContainer, ProgressBar pbLoading) {
    // Three local observable fields.
    super(_bindingComponent, _root, 3);
    this.btnSave = btnSave;
    this.etMinMaxAmount = etMinMaxAmount;
    this.tvTitle = tvTitle;
    this.progressContainer = progressContainer;
    this.pbLoading = pbLoading;
  }
}
