/*
 * Binds an ImageInfo's image resource and label onto an ImageView and a TextView. invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * object lock and, when bit 0x1 or 0x2 is set, pushes the current imageInfo to both views. No
 * observable fields are watched.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import app.image.ImageInfo
import androidx.databinding.DataBindingComponent
import app.ui.common.WalletComposables

class ImageTextBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    @JvmField val imageView: ImageView,
    @JvmField val labelText: TextView
) : ViewDataBinding(bindingComponent, root, DEFAULT_LAYOUT_ID) {

    @JvmField
    var imageInfo: ImageInfo? = null

    @JvmField
    var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask that executeBindings checks, so a full invalidation
            // reapplies both views.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, observable: Any?, flag: Int): Boolean = false

    override fun executeBindings() {
        val localDirty: Long
        synchronized(this) {
            localDirty = dirtyFlags
            dirtyFlags = 0
        }
        var imageInfoItem: ImageInfo?
        var labelString: String? = null
        var resId = 0
        imageInfoItem = imageInfo
        // With imageInfo null, resId stays 0 and the label null, and both are still written below.
        if ((localDirty and 0x3L) != 0L && imageInfoItem != null) {
            labelString = imageInfoItem.label
            resId = imageInfoItem.imageRes
        }
        val canBind = (localDirty and 0x3L) != 0L
        if (canBind) {
            imageView.setImageResource(resId)
            WalletComposables.setTextIfChanged(labelText, labelString)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Passed as the superclass's third argument, the count of observed local fields; zero
         * matches onFieldChange returning false.
         */
        const val DEFAULT_LAYOUT_ID = 0
    }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
