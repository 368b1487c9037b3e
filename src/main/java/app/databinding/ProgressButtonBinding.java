/*
 * Concrete binding that finds its four views (a progress bar, an icon, a label and a button) with
 * ViewDataBinding.mapBindings over an array of root views. It clears their tags, tags the roots
 * and schedules a first binding pass. The layout has no variables, so the dirty flags only go from
 * set to cleared and executeBindings pushes nothing to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public final class ProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final Button button;

  public long mDirtyFlags;

  public ProgressButtonBinding(DataBindingComponent bindingComponent, View[] views) {
    // mapBindings scans the given views for binding tags into an array of 4 slots; with null
    // include and id tables, only tagged views are found.
    this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 4, null, null));
  }

  private ProgressButtonBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    super(bindingComponent, views[0], 0);
    // Slots follow the layout's binding tag numbers, not field order: slot 3 is the progress bar,
    // 0 the icon, 1 the label and 2 the button. If the layout changes, a cast fails here at
    // construction.
    this.loadingIndicator = (ProgressBar) bindings[3];
    this.actionIcon = (ImageView) bindings[0];
    this.actionLabel = (TextView) bindings[1];
    this.button = (Button) bindings[2];
    this.mDirtyFlags = -1L;
    // Tags are cleared after mapping so the binding tags no longer sit on the views; setRootTag
    // then marks each root with this binding.
    this.loadingIndicator.setTag(null);
    this.actionIcon.setTag(null);
    this.actionLabel.setTag(null);
    this.button.setTag(null);
    setRootTag(views);
    // Overwrites the -1 set above with 1 and requests a rebind, so a first binding pass is
    // scheduled.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
