/*
 * Fills a strategy progress row from its view model: the target and invested texts, the progress
 * bar model, and a label formatted from the total investment count. No observable fields are
 * registered, so only invalidateAll, which sets bit 0x2, leads executeBindings to redraw.
 * executeBindings reads every value in one block and applies them in a second, and both blocks are
 * gated by the same mask 0x3.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.TextBindingAdapters as AppCommonBindingAdapters
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressView

class StrategyProgressBindingImpl(
  bindingComponent: DataBindingComponent,
  root: View,
  titleView: ConstraintLayout,
  labelView: TextView,
  progressView: StrategyProgressView,
  valueView: TextView,
  divider: TextView
) : StrategyProgressBinding(bindingComponent, root, titleView, labelView, progressView, valueView,
    divider) {
  /**
   * invalidateAll sets bit 0x2. Both blocks of executeBindings test mask 0x3, so either bit
   * redraws the whole row.
   */
  @JvmField
  var mDirtyFlags: Long = 0

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Nothing is observed here, so no field change ever marks the row dirty.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    var dirtyFlagsLocal: Long
    var modelInvested: String? = null
    var modelTarget: String? = null
    var modelTotalInvestmentCount = 0
    var javaLangStringFormatModelCustomStateFragmentString0GetStringProgressLabel: String? = null
    var progressModelJavaLangObjectNull: StrategyProgressModel? = null
    synchronized(this) {
      dirtyFlagsLocal = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModelJavaLangObjectNull = viewModel
    // With a null view model the count stays 0, so the label is still formatted, with 0, while the
    // title and value texts become null.
    if ((dirtyFlagsLocal and 0x3L) != 0L) {
      if (viewModelJavaLangObjectNull != null) {
        // read viewModel.totalInvestmentCount
        modelTotalInvestmentCount = viewModelJavaLangObjectNull.totalInvestmentCount
        // read viewModel.target
        modelTarget = viewModelJavaLangObjectNull.target
        // read viewModel.invested
        modelInvested = viewModelJavaLangObjectNull.invested
        // read viewModel.progressModel
        progressModelJavaLangObjectNull = viewModelJavaLangObjectNull.progressModel
      }

      // read Integer.valueOf(viewModel.totalInvestmentCount)
      val modelTotalInvestmentCountJavaLangIntegerValueOf = modelTotalInvestmentCount
      // The count is the only format argument; for example, 3 is passed as the single value, using
      // the default locale.
      javaLangStringFormatModelCustomStateFragmentString0GetStringProgressLabel = String.format(labelView.resources.getString(2132019159), modelTotalInvestmentCountJavaLangIntegerValueOf)
    }
    if ((dirtyFlagsLocal and 0x3L) != 0L) {
      AppCommonBindingAdapters.setTextIfChanged(titleView, modelTarget)
      // A null progress model leaves the bar showing whatever model it had before.
      if (progressModelJavaLangObjectNull != null) {
        progressView.setModel(progressModelJavaLangObjectNull)
      }
      AppCommonBindingAdapters.setTextIfChanged(valueView, modelInvested)
      AppCommonBindingAdapters.setTextIfChanged(labelView, javaLangStringFormatModelCustomStateFragmentString0GetStringProgressLabel)
    }
  }
  companion object {
  /**
   * Maps one view id to binding index 5 for the view lookup.
   */
  @JvmField
  val sViewsWithIds = SparseIntArray().apply {
    this.put(2131363375, 5)
  }
  }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
