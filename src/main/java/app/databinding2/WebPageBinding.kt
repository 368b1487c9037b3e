/*
 * Binds a web page layout's progress bar and error view and watches two observable slots: slot 0
 * holds a NonNullObservableField and slot 1 an ObservableBoolean. A BR._all change on slot 0 or 1
 * sets bit 0x1 or 0x2, and invalidateAll sets 0x8. executeBindings takes and clears the bits under
 * the lock, then hides the progress bar and resets the error view for the matching bit
 * combinations.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

import app.common.WebPageBindingAdapters
import app.databinding.fields.NonNullObservableField
import app.visibility.setVisible

import com.pritatec.core.ui.error.GeneralErrorView

class WebPageBinding(
    bindingComponent: DataBindingComponent?, root: View,
) : WebPageBindingBase(bindingComponent, root, 2) {
  /**
   * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x8.
   */
  var mDirtyFlags: Long = -0x1L
  val progressBar: ProgressBar
  val errorView: GeneralErrorView
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else false
    }
  }

  private fun onChangeDataState(
      DataState: NonNullObservableField<*>?,
      fieldId: Int,
  ): Boolean {
    // Any field id other than BR._all is ignored and reported as unhandled (false).
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeDataState(observable as NonNullObservableField<*>?, fieldId)
      1 -> return onChangePage(observable as ObservableBoolean?, fieldId)
    }
    return false
  }

  private fun onChangePage(
      Page: ObservableBoolean?,
      fieldId: Int,
  ): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val stateFlags = dirtyFlags and 0xfL
    if (stateFlags != 0L) {
      // 0xd covers bits 0x1, 0x4 and 0x8, so a slot 1 change (0x2) alone leaves slot 0's
      // registration in place, while slot 1 is re-registered for any state bit.
      if (dirtyFlags and 0xdL != 0L) {
        updateRegistration(0, null as Observable?)
      }
      updateRegistration(1, null as Observable?)
      if (stateFlags != 0L) {
        dirtyFlags = dirtyFlags or 0x10L
      }
    }
    if (dirtyFlags and 0x20L != 0L) {
      updateRegistration(0, null as Observable?)
    }
    if (dirtyFlags and 0xfL != 0L) {

      setVisible(progressBar, false)
    }
    // 0xe leaves out 0x1, so a slot 0 change alone doesn't touch the error view's loading state.
    if (dirtyFlags and 0xeL != 0L) {

      errorView.setLoading(false)
    }
    if (dirtyFlags and 0xdL != 0L) {

      setVisible(errorView, false)
    }
  }

  companion object {

    val sViewsWithIds: SparseIntArray = SparseIntArray().apply {

      put(R.id.progress_bar, 3)
    }
  }

  init {
    // Collects four views from the layout; each cast below fails with ClassCastException if a view
    // has another type.
    val views = mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    views[3] as WebView
    // Fails at construction unless a binding component is supplied.
    ensureBindingComponentIsNotNull(WebPageBindingAdapters::class.java)
    (views[0] as FrameLayout).tag = null
    progressBar = views[1] as ProgressBar
    progressBar.tag = null
    errorView = views[2] as GeneralErrorView
    errorView.tag = null
    setRootTag(root)

    invalidateAll()
  }
}
