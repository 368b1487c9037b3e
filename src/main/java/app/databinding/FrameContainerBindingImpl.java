/*
 * Concrete binding for a layout that holds one FrameLayout and no variables. Unlike most Impl
 * classes here, it extends ViewDataBinding directly and carries its own inflate. invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the object's
 * lock.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public final class FrameContainerBindingImpl extends ViewDataBinding {

  public long mDirtyFlags;

  @NonNull
  public final android.widget.FrameLayout container;

  public FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      FrameLayout container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings report true. The value 2 matches the
      // invalidation bit of the sibling classes.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so clearing the flags is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /** Inflates automated_strategy_confirmation_space_item; DataBindingUtil's mapper creates the binding that its root tag names. */
  public static FrameContainerBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    // The result is typed FrameContainerBindingImpl, so if the mapper builds a different class for
    // this layout, a ClassCastException results.
    return ViewDataBinding.<FrameContainerBindingImpl>inflateInternal(inflater, R.layout.automated_strategy_confirmation_space_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
