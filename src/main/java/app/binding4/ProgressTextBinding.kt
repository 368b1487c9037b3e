/*
 * Shows one DistributionItem as a row of two texts and a progress bar, with the bar's drawable and
 * fill level taken from the item. Each pass with bit 1 or bit 2 set replaces the drawable and
 * starts a new 400 ms linear ProgressAnimation from 0, so every rebind replays the fill from
 * empty. invalidateAll stores 2 and requests a rebind. Setting viewModel alone marks nothing
 * dirty, so its values appear only after invalidation.
 */
package app.binding4

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.invest.breakdown2.DistributionItem
import app.ui.common.setTextIfChanged
import app.ui.progress.ProgressAnimation
import compat.ResourceCompat

class ProgressTextBinding(
    c: androidx.databinding.DataBindingComponent,
    view: View,
    textView: TextView,
    progressBar: ProgressBar,
    textView2: TextView
) : ViewDataBinding(c, view, 0) {

    var dirtyFlags = 0L
    var viewModel: DistributionItem? = null
    val labelView: TextView
    val progressBar: ProgressBar
    val valueView: TextView

    init {
        labelView = textView
        this.progressBar = progressBar
        valueView = textView2
    }

    companion object {
        /** Inflates item_progress_with_percentage; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): ProgressTextBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.stats_breakdown_item, root, attachToRoot)
        const val defaultFlag = 0
    }


    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }


    public override fun executeBindings() {
        val dirty: Long
        var title: String? = null
        var value: String? = null
        var progress = 0
        var progressDrawable = 0
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // A null view model leaves null texts, progress 0 and drawable id 0. Those defaults are
        // still applied by the block below.
        if (dirty and 3 != 0L && viewModel != null) {
            title = viewModel.title
            value = viewModel.value
            progress = viewModel.progress
            progressDrawable = viewModel.progressDrawable
        }
        if (dirty and 3 != 0L) {
            // labelView is given the item's value, and the item's title goes to valueView at the
            // end of this block.
            setTextIfChanged(labelView, value)
            // The drawable is looked up through ResourceCompat with the bar's own context, and the
            // bar's drawable is replaced on every pass.
            progressBar.setProgressDrawable(
                ResourceCompat.getDrawable(
                    progressBar.getContext(),
                    progressDrawable
                )
            )
            val progressBar2 = progressBar
            val animation: Animation =
                ProgressAnimation(progressBar2, 0.0f, progress.toFloat())
            animation.setDuration(400L)
            animation.setInterpolator(LinearInterpolator())
            // View.startAnimation replaces any animation already attached to the bar, so quick
            // rebinds restart the fill.
            progressBar2.startAnimation(animation)
            setTextIfChanged(valueView, title)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
