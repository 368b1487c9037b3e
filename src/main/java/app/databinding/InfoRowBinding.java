package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.di.InfoItem;

/**
 * Binding of automated_strategy_confirmation_item, the title-and-text row of the automated strategy's summary
 * (DetailRowBinding): its title and text from the model, the bottom divider while the model is underlined. The
 * row's click target (dividerView) is found by its id.
 */
public final class InfoRowBinding extends DetailRowBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(app.R.id.dividerView, 4);
  }

  public long mDirtyFlags = -1L;

  public InfoRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    titleText.setTag(null);
    valueText.setTag(null);
    bottomDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  /** Callers set the row's model on its field directly, so no BR id is dispatched here. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    InfoItem item = model;
    titleText.setText(item != null ? item.getTitle() : null);
    valueText.setText(item != null ? item.getText() : null);
    bottomDivider.setVisibility(item == null || item.getUnderline() ? View.VISIBLE : View.GONE);
  }
}
