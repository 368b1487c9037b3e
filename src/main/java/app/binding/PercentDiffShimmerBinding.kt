/*
 * Binds a view-data object holding five observables, plus a nullable flag, to a date text, a value
 * text, two loading placeholders and a percent-difference view. Each observable change arrives
 * through onFieldChange, which sets that observable's own dirty bit. executeBindings then clears
 * the bits and re-reads and re-registers only the observables whose bit, the shared view-data bit
 * or the full-rebind bit is set. It writes just the views those values feed. Local field ids in
 * the companion must stay the same in updateRegistration and onFieldChange.
 */
package app.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.bonds.ui.BondUtils
import compat.ResourceCompat
import app.ui.common.WalletComposables
import com.pritatec.core.ui.button.PercentDiffView
import io.supercharge.shimmerlayout.ShimmerLayout

class PercentDiffShimmerBinding(component: DataBindingComponent, view: View, date: TextView?,
                                dateLoading: ShimmerLayout?, diffRaw: PercentDiffView?, value: TextView?, valueLoading: ShimmerLayout?) : ShimmerBalanceBinding(component, view, date,
    dateLoading, diffRaw, value, valueLoading) {

  /**
   * Bit map: 0x1 bubble visibility, 0x2 date, 0x4 raw diff, 0x8 diff text, 0x10 value, 0x20 tested
   * with the flag, 0x40 tested with every view-data read, and 0x80 full rebind as set by
   * invalidateAll.
   */
  var mDirtyFlags: Long = 0

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L
    }
    requestRebind()
  }

  override  fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  /**
   * Unknown local ids return false, so they never trigger a rebind.
   */
  override  fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      VIEW_DATA_VIEW_BUBBLE_VISIBLE -> {
        return onChangeViewDataViewBubbleVisible(`object` as ObservableBoolean, fieldId)
      }
      VIEW_DATA_DATE -> {
        return onChangeViewDataDate(`object` as ObservableField<*>, fieldId)
      }
      VIEW_DATA_DIFF_RAW -> {
        return onChangeViewDataDiffRaw(`object` as ObservableField<*>, fieldId)
      }
      VIEW_DATA_DIFF -> {
        return onChangeViewDataDiff(`object` as ObservableField<*>, fieldId)
      }
      VIEW_DATA_VALUE -> {
        return onChangeViewDataValue(`object` as ObservableField<*>, fieldId)
      }
    }
    return false
  }
  // fieldId 0 means all properties of the observable changed
  private fun onChangeViewDataViewBubbleVisible(ViewDataViewBubbleVisible: ObservableBoolean, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }
  private fun onChangeViewDataDate(ViewDataDate: ObservableField<*>, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }
  private fun onChangeViewDataDiffRaw(ViewDataDiffRaw: ObservableField<*>, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }
  private fun onChangeViewDataDiff(ViewDataDiff: ObservableField<*>, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }
  private fun onChangeViewDataValue(ViewDataValue: ObservableField<*>, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val flag: Boolean? = this.flag
    val viewData = this.viewData
    var flagBoolean: Boolean = false
    var viewDataViewBubbleVisibleGet: Boolean = false
    var viewDataDateGet: String? = null
    var viewDataDiffRawGet: Double = 0.0
    var viewDataDiffGet: String? = null
    var viewDataValueGet: String? = null
    // safeUnbox turns a null flag into false, so both placeholders then receive false.
    if (dirtyFlags and 0xa0L != 0L) {
      flagBoolean = safeUnbox(flag)
    }
    // Mask 0xdf is every bit except 0x20, so a flag-only change skips all view-data reads.
    if (dirtyFlags and 0xdfL != 0L) {
      // Example: a date change sets 0x2. Since 0x2 and 0xdf overlap, this block runs, and of the
      // inner masks only 0xc2 matches, so the date alone is re-read and written.
      if (dirtyFlags and 0xc1L != 0L) {
        val viewDataViewBubbleVisible: ObservableBoolean? = viewData?.bubbleVisible
        updateRegistration(VIEW_DATA_VIEW_BUBBLE_VISIBLE, viewDataViewBubbleVisible)
        if (viewDataViewBubbleVisible != null) {
          viewDataViewBubbleVisibleGet = viewDataViewBubbleVisible.get()
        }
      }
      if (dirtyFlags and 0xc2L != 0L) {
        val viewDataDate: ObservableField<*>? = viewData?.date
        updateRegistration(VIEW_DATA_DATE, viewDataDate)
        if (viewDataDate != null) {
          viewDataDateGet = viewDataDate.get() as String?
        }
      }
      if (dirtyFlags and 0xc4L != 0L) {
        val viewDataDiffRaw: ObservableField<*>? = viewData?.diffRaw
        updateRegistration(VIEW_DATA_DIFF_RAW, viewDataDiffRaw)
        // A missing observable or a null value leaves the raw diff at 0.0, which takes the
        // non-negative colors and drawable below.
        val diffRawValue: Double? = if (viewDataDiffRaw != null) viewDataDiffRaw.get() as Double? else null
        if (diffRawValue != null) {
          viewDataDiffRawGet = diffRawValue
        }
      }
      if (dirtyFlags and 0xc8L != 0L) {
        val viewDataDiff: ObservableField<*>? = viewData?.diff
        updateRegistration(VIEW_DATA_DIFF, viewDataDiff)
        if (viewDataDiff != null) {
          viewDataDiffGet = viewDataDiff.get() as String?
        }
      }
      if (dirtyFlags and 0xd0L != 0L) {
        val viewDataValue: ObservableField<*>? = viewData?.value
        updateRegistration(VIEW_DATA_VALUE, viewDataValue)
        if (viewDataValue != null) {
          viewDataValueGet = viewDataValue.get() as String?
        }
      }
    }
    if (dirtyFlags and 0xc2L != 0L) {
      WalletComposables.setTextIfChanged(date, viewDataDateGet)
    }
    // The same flag drives both placeholders, so they are shown or hidden together.
    if (dirtyFlags and 0xa0L != 0L) {
      BondUtils.setVisibleOrGone(dateLoading, flagBoolean)

      BondUtils.setVisibleOrGone(valueLoading, flagBoolean)
    }
    // The difference view shows the formatted diff text, while its colors and arrow come from the
    // raw number in the next block.
    if (dirtyFlags and 0xc8L != 0L) {
      WalletComposables.setTextIfChanged(diffRaw, viewDataDiffGet)
    }
    if (dirtyFlags and 0xc4L != 0L) {
      // Negative differences get the "down" colors and arrow, others the "up" ones
      val tintColorRes: Int = if (viewDataDiffRawGet < 0.0) 2131099695 else 2131099850
      val drawableRes: Int = if (viewDataDiffRawGet < 0.0) 2131230936 else 2131230946
      diffRaw.setTextColor(ResourceCompat.getColor(diffRaw, if (viewDataDiffRawGet < 0.0) 2131099694 else 2131099847))
      val colorList: ColorStateList? = ContextCompat.getColorStateList(diffRaw.context, tintColorRes)
      ViewCompat.setBackgroundTintList(diffRaw, colorList)
      diffRaw.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }
    // Bubble visibility decides whether the whole difference view is visible or gone.
    if (dirtyFlags and 0xc1L != 0L) {
      BondUtils.setVisibleOrGone(diffRaw, viewDataViewBubbleVisibleGet)
    }
    if (dirtyFlags and 0xd0L != 0L) {
      WalletComposables.setTextIfChanged(value, viewDataValueGet)
    }
  }

  companion object {
    /**
     * These ids are the local field ids passed to updateRegistration, and onFieldChange dispatches
     * on them, so each observable keeps one fixed id.
     */
    private val VIEW_DATA_VIEW_BUBBLE_VISIBLE: Int = 0
    private val VIEW_DATA_DATE: Int = 1
    private val VIEW_DATA_DIFF_RAW: Int = 2
    private val VIEW_DATA_DIFF: Int = 3
    private val VIEW_DATA_VALUE: Int = 4
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
