/*
 * Shows a labelled progress row from a TextFieldModel: two text views plus a progress bar that
 * takes its drawable from the model and animates its fill. Assigning data sets no dirty bit, so
 * invalidateAll must follow before executeBindings applies the data. invalidateAll sets bit 0x2,
 * which the 0x3 mask accepts. Field changes are ignored.
 */
package app.binding

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.common.WalletComposables
import app.ui.model.TextFieldModel
import app.ui.progress.ProgressAnimation
import androidx.databinding.DataBindingComponent
import compat.ResourceCompat as DrawableLoader

class ProgressItemBinding(bindingComponent: DataBindingComponent, view: View, val titleView: TextView,
                          val progressBar: ProgressBar, val valueView: TextView) : ViewDataBinding(bindingComponent, view, 0) {
    var data: TextFieldModel? = null
    var mDirtyFlags: Long = 0

    public override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2 }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags == 0L) false else true; }
    }

    public override fun onFieldChange(
            localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val animation: Animation
        val value: String?
        val text: String?
        var dataFromArguments = 0L
        synchronized(this) {
            dataFromArguments = mDirtyFlags
            mDirtyFlags = 0
        }
        val data = this.data
        val dataValue: Int
        val dataTitle: Int
        val iconRes = dataFromArguments and 0x3L
        // With null data, everything falls back to null text, drawable resource 0 and progress 0.
        // The locals are crossed: value holds data.title and text holds data.value, so titleView
        // shows data.value and valueView shows data.title.
        if (iconRes != 0L && data != null) {
            value = data.title
            text = data.value
            dataValue = data.progress
            dataTitle = data.progressDrawable
        } else {
            value = null
            text = null
            dataValue = 0
            dataTitle = 0
        }
        if (iconRes != 0L) {
            WalletComposables.setTextIfChanged(titleView, text)
            progressBar.progressDrawable = DrawableLoader.getDrawable(
                    progressBar.context, dataTitle)
            // Every rebind restarts the fill from 0. A progress of 75 animates from 0 to 75 over
            // 400 ms at constant speed, even if the bar already showed 75.
            animation = ProgressAnimation(progressBar, 0.0f, dataValue.toFloat())
            animation.setDuration(400L)
            animation.interpolator = LinearInterpolator()
            progressBar.startAnimation(animation)
            WalletComposables.setTextIfChanged(valueView, value)
        }
    }

    companion object {
        val NO_ID = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
