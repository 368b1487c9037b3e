/*
 * Binds the error view layout: an icon, title and description TextViews and a PreloaderButton,
 * found from an array of root views. It has no variables, so binding only clears the dirty flag,
 * and it looks the views up once and exposes them as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.button.PreloaderButton;

@SuppressWarnings("all")
public final class PreloaderButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final PreloaderButton actionButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  public long dirtyFlags;

  /** The button of the general error view's layout (GeneralErrorView's tryAgain). */
  public PreloaderButton getTryAgain() {
    return actionButton;
  }

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The views of this Binding; the first one is the root View.
   */
  public PreloaderButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    // mapBindings walks the root views and fills a four-slot array with the tagged views; the
    // index each view lands at fixes the casts below.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
    this.icon = (ImageView) bindings[0];
    this.titleView = (TextView) bindings[2];
    this.descriptionView = (TextView) bindings[1];
    this.actionButton = (PreloaderButton) bindings[3];
    // Replaced by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    // Removes the lookup tags once each view is held in a field.
    this.icon.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    this.actionButton.setTag(null);
    // setRootTag stores this binding on the root views so it can be found from them later.
    setRootTag(root);
    // invalidate all pending bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one bit is used, since the layout has nothing to bind.
      dirtyFlags = 0b1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to write, clearing the flag is the whole pass, and hasPendingBindings then
      // reports false.
      this.dirtyFlags = 0;
    }
  }
}
