/*
 * Sets valueText to recap_total_brand with the brand subtitle inserted and colored with font_09.
 * Its single dirty bit is 0x2: invalidateAll sets it and requests a rebind, and executeBindings
 * clears all bits under the lock and redraws when 0x2 is set.
 */
package app.recap.binding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.invest.ui.colorSubstring
import app.ui.view.getViewDimension

class HashtagBinding(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  btPrev: TextView,
  btNext: TextView,
  contentLayout: ConstraintLayout,
) : StoryPlainBinding(
  bindingComponent,
  root,
  btPrev,
  btNext,
  contentLayout,
) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      // Clearing inside the lock means an invalidateAll during the bind sets a fresh bit for the
      // next pass rather than being lost.
      this.dirtyFlags = 0L
    }
    if (dirtyFlags and 0x2L != 0L) {
      val title = valueText.resources.getString(R.string.text_recap_subtitle_brand)
      val contentDescription = valueText.context.getString(R.string.recap_total_brand, title)
      val recapSubtitleBrand = SpannableString(contentDescription)
      val color = getViewDimension(valueText, R.color.font_09)
      // The colored piece is the same title string passed as the format argument, so the color
      // lands on the inserted subtitle.
      recapSubtitleBrand.colorSubstring(color, title)
      valueText.text = recapSubtitleBrand
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun onFieldChange(id: Int, componentRef: Any?, observableField: Int): Boolean {
    return false
  }

  companion object {
    val viewIds =
      SparseIntArray().apply {
        put(R.id.vSpacing, 2)
      }
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
