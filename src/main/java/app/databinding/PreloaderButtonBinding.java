package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.invest.strategy.ui.overview.ItemState;

/**
 * Binding of strategy_overview_stop_resume_item: the strategy's stop / resume row. The row's item
 * (mOverview) gives the button its title and its loading state; the adapter sets the button's
 * click. actionButton and messageText are the base class's button and errorLabel.
 */
public final class PreloaderButtonBinding extends StrategyButtonBinding {
  /** The buttons' row (slot 3) is found by id. */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull public final PreloaderButton actionButton;

  @NonNull public final TextView messageText;

  public long mDirtyFlags = -1L;

  public PreloaderButtonBinding(DataBindingComponent bindingComponent, View root,
      PreloaderButton actionButton, TextView messageText) {
    super(bindingComponent, root, actionButton, messageText);
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  public void setOverview(ItemState overview) {
    this.mOverview = overview;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Callers set the row's item through setOverview, so no BR id is dispatched here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ItemState overview = mOverview;
    if ((dirtyFlags & 0x3L) != 0 && overview != null) {
      // The button shows the item's title; while the stop / resume call runs it shows its
      // progress and takes no clicks. The message under it stays hidden.
      String text = overview.titleRes != 0 ? actionButton.getResources().getString(overview.titleRes) : null;
      actionButton.setLoadingState(!overview.loading, overview.loading, text);
      messageText.setVisibility(View.GONE);
    }
  }
}
