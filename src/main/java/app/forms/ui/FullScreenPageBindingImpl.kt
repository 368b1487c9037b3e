/*
 * Binds a FullScreenPage to an icon, a title and a subtitle. setModel() can be called directly or
 * through setVariable() with id 13; it stores the model, sets value 1 and requests a rebind, while
 * invalidateAll() sets 2. executeBindings() clears the bits under the lock and, when either is
 * set, pushes all three values to the views together.
 */
package app.forms.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.common.WalletComposables
import app.form.FullScreenPage
import androidx.databinding.DataBindingComponent

class FullScreenPageBindingImpl(component: DataBindingComponent, root: View, val iconView: ImageView, val titleView: TextView, val subtitleView: TextView) : ViewDataBinding(component, root, 0) {
    @JvmField
    var model: FullScreenPage? = null
    @JvmField
    var mDirtyFlags: Long = 0

    fun setModel(model: FullScreenPage?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1L shl 0)
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 13 is the model variable, the id that setModel notifies.
        if (variableId != 13) return false
        // The cast accepts null, but a value of any other type throws ClassCastException instead
        // of returning false.
        setModel(value as FullScreenPage?)
        return true
    }

    override fun executeBindings() {
        val mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            // Clearing in the same locked step as the read keeps any bit set meanwhile for the
            // next bind.
            this.mDirtyFlags = 0
        }
        val imageRes: Int
        val subtitle: String?
        val model = this.model
        var text: String? = null
        val mDirtyFlagsAndL = mDirtyFlags and 3L

        // With bits set but a null model, the icon gets resource id 0 and both texts get null.
        if (mDirtyFlagsAndL != 0L && model != null) {
            imageRes = model.imageRes
            subtitle = model.subtitle
            text = model.title
        } else {
            imageRes = 0
            subtitle = null
        }
        if (mDirtyFlagsAndL != 0L) {
            this.iconView.setImageResource(imageRes)
            WalletComposables.setTextIfChanged(this.titleView, text)
            WalletComposables.setTextIfChanged(this.subtitleView, subtitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }
}
