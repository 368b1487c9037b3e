/*
 * Binds an InfoModel to two text views: the message goes into linkTextView as linkified text and
 * the title into valueTextView. Setting data or calling invalidateAll sets bits in mDirtyFlags
 * under the binding's lock and requests a rebind. executeBindings later takes and clears those
 * flags and, if bit 0x1 or 0x2 is set, reads the model and updates both views.
 */
package app.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import ui.info.InfoModel

public class LinkTextDataBinding public constructor(
    dataBindingComponent: DataBindingComponent,
    mRoot: View,
    @JvmField public val linkTextView: TextView,
    @JvmField public val valueTextView: TextView
) : ViewDataBinding(dataBindingComponent, mRoot, 0) {
  @JvmField
  public var mData: InfoModel? = null

  /**
   * Bit 0x1 marks a new data item and bit 0x2 a full invalidation; zero means no bind is pending.
   */
  @JvmField
  public var mDirtyFlags: Long = 0

  /** The row's item; setting it schedules a rebind of the texts. */
  public var data: InfoModel?
    get() = mData
    set(value) {
      mData = value
      synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
      requestRebind()
    }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is replaced; either value still passes the 0x3
      // mask in executeBindings.
      mDirtyFlags = 0x2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): kotlin.Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): kotlin.Boolean {
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Copying and clearing in one locked step means a data set during the bind leaves a fresh
      // flag for the next pass.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var dataMessage: String? = null
    var dataTitle: String? = null
    val data: InfoModel? = mData
    if ((dirtyFlags and 0x3L) != 0L) {


      // With data null, both locals stay null.
      if (data != null) {
        // read data.message
        dataMessage = data.message
        // read data.title
        dataTitle = data.title
      }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      // When dataMessage is null, as with no data item, the !! throws NullPointerException.
      with(UiComponents) { linkTextView.setLinkifiedText(dataMessage!!, null) }
      WalletComposables.setTextIfChanged(valueTextView, dataTitle)
    }
  }

  public companion object {
    @JvmField
    public val viewsWithIdsCount: kotlin.Int = 0

    /** Inflates info_item; DataBindingUtil's mapper creates the binding that its root tag names. */
    @JvmStatic
    public fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: kotlin.Boolean): LinkTextDataBinding =
      androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.info_item, root, attachToRoot)
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
