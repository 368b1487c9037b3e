/*
 * Binds one overview row to a percentage range. The subtitle shows the "from - to" bounds
 * formatted as percents, the range type's title resource labels two views, and whether the lower
 * bound is NaN decides which views are visible. The range's to and from fields are observed in
 * slots 0 and 1. Their changes set bits 0x1 and 0x2, while invalidateAll sets 0x8. executeBindings
 * reads the fields as text, parses them with boundValue, then applies only the blocks whose mask
 * matches the pending bits.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.setTextResource
import app.ui.view.VisibilityUtils
import app.databinding.fields.NonNullObservableField
import app.filter.binding.EvlaRexRange
import app.filter.binding.boundValue
import androidx.databinding.DataBindingComponent
import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.invest.model.titleRes

class StrategyRangeBinding(
  bindingComponent: DataBindingComponent,
  root: View,
  titleView: ConstraintLayout,
  valueView: TextView,
  subtitleView: TextView,
  supportAction: TextView,
  divider: View
) : StrategyOverviewRowBinding(bindingComponent, root, titleView, valueView, subtitleView, supportAction, divider) {
  /**
   * Bit 0x1 marks a change of range.to, 0x2 a change of range.from, and 0x8 a full rebind. The
   * masks below combine them as 0xf, 0xe and 0xc.
   */
  @JvmField
  var mDirtyFlags: Long = 0

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L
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
   * Slot 0 is range.to and slot 1 is range.from, matching the updateRegistration calls in
   * executeBindings.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelRangeTo((`object` as NonNullObservableField<*>?), fieldId)
      }
      1 -> {
        return onChangeViewModelRangeFrom((`object` as NonNullObservableField<*>?), fieldId)
      }
    }
    return false
  }

  /**
   * Field id 0 is a whole-value change. It marks bit 0x1, which matches only mask 0xf, so only the
   * subtitle text is redone.
   */
  private fun onChangeViewModelRangeTo(
    ViewModelRangeToObservableField: NonNullObservableField<*>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Marks bit 0x2, which matches masks 0xf and 0xe. The subtitle text and the NaN-driven
   * visibility are redone, but not the titles or the divider.
   */
  private fun onChangeViewModelRangeFrom(
    ViewModelRangeFromObservableField: NonNullObservableField<*>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  override fun executeBindings() {
    var dirtyFlagsLocal: Long
    var javaLangDoubleModelRangeFrom = 0.0
    var javaLangDoubleModelRangeTo = 0.0
    var modelRangeFromJavaLangObjectNullIsNaNJavaLangDoubleDouble = false
    var modelRangeFromJavaLangObjectNullNotJavaLangDoubleDouble = false
    var modelTypeRecyclerBindingAdaptersInt = 0
    var modelUnderline = false
    // Snapshots and clears the flags under the lock, so changes that arrive during the bind are
    // kept for the next pass.
    synchronized(this) {
      dirtyFlagsLocal = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModelJavaLangObjectNull = item
    if ((dirtyFlagsLocal and 0xfL) != 0L) {
      var nonNullObservableFieldModelRange: EvlaRexRange? = null
      if (viewModelJavaLangObjectNull != null) {
        // read viewModel.range
        nonNullObservableFieldModelRange = viewModelJavaLangObjectNull.range
      }
      var nonNullObservableFieldModelRangeTo: NonNullObservableField<*>? = null
      var nonNullObservableFieldModelRangeFrom: NonNullObservableField<*>? = null
      if (nonNullObservableFieldModelRange != null) {
        // read viewModel.range.to
        nonNullObservableFieldModelRangeTo = nonNullObservableFieldModelRange.to
        // read viewModel.range.from
        nonNullObservableFieldModelRangeFrom = nonNullObservableFieldModelRange.from
      }
      // Registering null drops the old listener when the range or the item is replaced, so a stale
      // field stops marking this row dirty.
      updateRegistration(0, nonNullObservableFieldModelRangeTo)
      updateRegistration(1, nonNullObservableFieldModelRangeFrom)

      // read viewModel.range.to.get() (the bounds are held as text)
      val modelRangeToValue = (nonNullObservableFieldModelRangeTo?.get() as String?)?.boundValue()
      // read viewModel.range.from.get()
      val modelRangeFromValue = (nonNullObservableFieldModelRangeFrom?.get() as String?)?.boundValue()
      // A missing field or a null boundValue result becomes 0.0, so the NaN test below can only be
      // true when boundValue itself returns NaN.
      javaLangDoubleModelRangeTo = modelRangeToValue ?: 0.0
      javaLangDoubleModelRangeFrom = modelRangeFromValue ?: 0.0

      // Needs the parsed lower bound, so it sits inside the 0xf block; every bit of 0xe is also in
      // 0xf.
      if ((dirtyFlagsLocal and 0xeL) != 0L) {
        // read java.lang.Double.isNaN(viewModel.range.from.get())
        modelRangeFromJavaLangObjectNullIsNaNJavaLangDoubleDouble = java.lang.Double.isNaN(javaLangDoubleModelRangeFrom)
        // read !(java.lang.Double.isNaN(viewModel.range.from.get()))
        modelRangeFromJavaLangObjectNullNotJavaLangDoubleDouble = ! modelRangeFromJavaLangObjectNullIsNaNJavaLangDoubleDouble
      }
      // A missing range or type passes resource 0 on to setTextResource.
      if ((dirtyFlagsLocal and 0xcL) != 0L) {
        // read viewModel.range.type.titleRes()
        modelTypeRecyclerBindingAdaptersInt = nonNullObservableFieldModelRange?.type?.titleRes() ?: 0
        if (viewModelJavaLangObjectNull != null) {
          // read viewModel.underline
          modelUnderline = viewModelJavaLangObjectNull.underline
        }
      }
    }
    // The base holds the views under its own names: this constructor's valueView is its titleView, subtitleView its
    // valueView and supportAction its subtitleView.
    if ((dirtyFlagsLocal and 0xcL) != 0L) {
      mBindingComponent.getRecyclerBindingAdapters()
      setTextResource(titleView, modelTypeRecyclerBindingAdaptersInt)
      mBindingComponent.getRecyclerBindingAdapters()
      setTextResource(valueView, modelTypeRecyclerBindingAdaptersInt)
      VisibilityUtils.setVisibleOrGone(divider, modelUnderline)
    }
    if ((dirtyFlagsLocal and 0xeL) != 0L) {
      // Exactly one side is visible: titleView when the lower bound is NaN, and valueView and
      // subtitleView otherwise. For example, from parsed as 5.0 hides titleView, while from as NaN
      // shows only titleView of the three.
      VisibilityUtils.setVisibleOrGone(titleView, modelRangeFromJavaLangObjectNullIsNaNJavaLangDoubleDouble)
      VisibilityUtils.setVisibleOrGone(valueView, modelRangeFromJavaLangObjectNullNotJavaLangDoubleDouble)
      VisibilityUtils.setVisibleOrGone(subtitleView, modelRangeFromJavaLangObjectNullNotJavaLangDoubleDouble)
    }
    if ((dirtyFlagsLocal and 0xfL) != 0L) {
      // Both bounds are always formatted, and a missing one formats as 0.0. For example, empty
      // from and to fields give formatPercent(0.0) on both sides of " - ".
      subtitleView.setText(String.format("%s - %s", CurrencyFormatter.formatPercent(javaLangDoubleModelRangeFrom), CurrencyFormatter.formatPercent(javaLangDoubleModelRangeTo)))
    }
  }
  companion object {
  /**
   * Maps one view id to binding index 5 for the view lookup.
   */
  @JvmField
  val sViewsWithIds = SparseIntArray().apply {
    this.put(2131362094, 5)
  }
  }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
