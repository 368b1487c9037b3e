package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.injection2.LoanTypeFilterItem;
import app.ui.common.UiHelpers;
import app.ui.common.WelcomeUi;

/**
 * Binding of lc_filter_list_loan_type_item: a loan type of the lender filter, with its name and
 * check box. A tap on the row (mCallback6) flips the item's checked flag; the check box writes its
 * state back into it. Bit 1 is the checked field, bit 2 the item, bit 4 a full rebind.
 */
public class LoanTypeItemBinding extends ViewDataBinding {
  /** The divider (slot 4) is found by id. */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull public final CheckBox checkBox;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView nameText;

  @Nullable public LoanTypeFilterItem item;

  @Nullable public View.OnClickListener mCallback6;

  public long mDirtyFlags = -1L;

  private final InverseBindingListener checkedListener;

  public LoanTypeItemBinding(DataBindingComponent bindingComponent, View root, CheckBox checkBox,
      ConstraintLayout container, ImageView iconImage, TextView nameText) {
    super(bindingComponent, root, 1);
    this.checkBox = checkBox;
    this.container = container;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.checkedListener = () -> {
      if (item != null) item.getChecked().set(checkBox.isChecked());
    };
  }

  public void setItem(@Nullable LoanTypeFilterItem item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  /** The row's click, sent here by StrategyBindings with its source id. */
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    LoanTypeFilterItem item = this.item;
    if (item != null) {
      item.getChecked().set(!item.getChecked().get());
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Callers set the item on its field, so no BR id is dispatched here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    LoanTypeFilterItem item = this.item;
    ObservableBoolean checkedField = item != null ? item.getChecked() : null;
    if ((dirtyFlags & 0x7L) != 0) {
      // Re-registering moves the observer to the current item's checked field.
      updateRegistration(0, checkedField);
      WelcomeUi.bindChecked(checkBox, checkedField != null && checkedField.get());
    }
    if ((dirtyFlags & 0x4L) != 0) {
      container.setOnClickListener(mCallback6);
      WelcomeUi.bindOnCheckedChanged(checkBox, checkedListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      UiHelpers.setTextIfChanged(nameText, item != null ? item.getName() : null);
    }
  }
}
