/*
 * Binds the closing story page. The public constructor maps the view tree into five slots and
 * hands slots 0, 4, 2 and 1 to StoryActionBinding. It then registers this class as the click
 * handler and marks the bindings dirty. executeBindings attaches the listener to actionButton and
 * writes a footer sentence into bodyText, with the brand subtitle colored with font_09. A tap
 * reaches onClick, which logs an analytics event and sends the listener fragment back to page 0.
 */
package app.recap.binding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pritatec.core.ui.button.AppButton
import databinding.listeners.ClickListener
import app.invest.ui.colorSubstring
import app.ui.view.getViewDimension
import app.ui.handler.ClickHandler
import recap.finish.ui.ReplayListener
import androidx.databinding.ViewDataBinding
import app.ui.common.BindingAdapters

class ReplayButtonBinding private constructor(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  bindings: Array<Any?>,
) : StoryActionBinding(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout,
    bindings[4] as TextView,
    bindings[2] as AppButton,
    bindings[1] as TextView,
  ),
  ClickHandler {
  /**
   * Starts with every bit set. init calls invalidateAll, which narrows it to 0x4 before the first
   * bind.
   */
  var dirtyFlags: Long = -1L

  val clickListener: ClickListener

  /**
   * The slots are mapped before the private constructor runs, because its superclass call reads
   * them.
   */
  constructor(
    bindingComponent: androidx.databinding.DataBindingComponent,
    root: View,
  ) : this(bindingComponent, root, bindings(bindingComponent, root))

  init {
    // Fails during construction if there is no binding component.
    ensureBindingComponentIsNotNull(BindingAdapters::class.java)
    this.root.tag = null
    actionButton.tag = null
    bodyText.tag = null
    setRootTag(root)
    // ClickListener gets this handler and id 1; onClick does not read the id.
    clickListener = ClickListener(this, 1)
    invalidateAll()
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    if (dirtyFlags and 0x4L != 0L) {
      // The listener is attached inside the dirty branch, so it is in place after the first bind
      // that follows invalidateAll.
      actionButton.setOnClickListener(clickListener)
      val title = bodyText.resources.getString(R.string.text_recap_subtitle_brand)
      val contentDescription = bodyText.context.getString(R.string.recap_total_footer, title)
      val recapSubtitleBrand = SpannableString(contentDescription)
      val color = getViewDimension(bodyText, R.color.font_09)
      recapSubtitleBrand.colorSubstring(color, title)
      bodyText.text = recapSubtitleBrand
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L
    }
    requestRebind()
  }

  override fun onClick(view: View, _id: Int) {
    // Read once into a local so the null check and the later uses see the same value.
    val controller = controller
    // A tap with no controller does nothing. controller.listener must be a ReplayListener or the
    // cast throws.
    if (controller != null) {
      controller.analytics.analytics.logEvent(null, "recap_replay_tapped")
      val fragment = controller.listener as ReplayListener

      // Go back to the first story page
      fragment.navigateToPage(0, false)
    }
  }

  override fun onFieldChange(id: Int, componentRef: Any?, observableField: Int): Boolean {
    return false
  }

  companion object {
    val viewIds =
      SparseIntArray().apply {
        put(R.id.vSpacing, 3)
        put(R.id.tvReplayTitle, 4)
      }

    private fun bindings(
      bindingComponent: androidx.databinding.DataBindingComponent,
      view: View,
    ): Array<Any?>
    {
      // Maps five slots. viewIds places vSpacing at 3 and tvReplayTitle at 4, which is the
      // TextView passed as the second view to StoryActionBinding.
      return ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds)
    }
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
