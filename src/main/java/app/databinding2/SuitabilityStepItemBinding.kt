/*
 * Binds one review row of a suitability group: the SuitabilityGroupReviewModel set on step
 * supplies the question and answer texts, the warning and underline flags, and, through its
 * SuitabilityStep, whether the step is locked. Assigning step sets bit 1 and requests a rebind.
 * executeBindings takes and clears dirtyFlags under a lock, derives the locked state and an end
 * margin from the model, then writes texts, margins, visibility and enabled state in one pass.
 */
package app.databinding2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.ui.common.TextViewBindings
import app.ui.common.UiComponents
import app.ui.binding.VisibilityBindings
import com.pritatec.suitability.network.model.SuitabilityStep
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewModel

// The review row's fields under the names this binding reads: the question is the row's text
// (description), the answer its subtitle (title); a warning shows the end icon, an underline the
// divider.
private val SuitabilityGroupReviewModel.description get() = question
private val SuitabilityGroupReviewModel.title get() = answer
private val SuitabilityGroupReviewModel.isError get() = withWarning
private val SuitabilityGroupReviewModel.inProgress get() = underline

class SuitabilityStepItemBinding(
    component: DataBindingComponent,
    view: View,
    val titleText: TextView,
    val startIcon: ImageView,
    val itemRoot: View,
    val subtitleText: TextView,
    val dividerView: View,
    val endIcon: ImageView
) : ViewDataBinding(component, view, 0) {
    /**
     * Each assignment, even of the same model or of null, ORs bit 1 into dirtyFlags and requests a
     * rebind.
     */
    internal var step: SuitabilityGroupReviewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            requestRebind()
        }
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var isError = false
        var marginDp = 0
        var unlocked = false
        var title: String? = null
        var description: String? = null
        var inProgress = false

        val mdl: SuitabilityGroupReviewModel? = step

        if ((dirtyFlags and 3L) != 0L) {
            var stepDto: SuitabilityStep? = null
            if (mdl != null) {
                isError = mdl.isError
                title = mdl.title
                stepDto = mdl.step
                inProgress = mdl.inProgress
                description = mdl.description
            }

            // A null model or null step counts as unlocked, so the start icon shows, the row is
            // enabled and both texts get an 8 dp end margin.
            var locked = false
            if (stepDto != null) {
                locked = stepDto.locked
            }
            unlocked = !locked
            // locked steps leave more room at the end of the texts
            marginDp = if (locked) 16 else 8
        }

        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindings.setTextIfChanged(titleText, description)
            // The dp value goes through UiComponents.dpToPx and is truncated to Int before it
            // becomes the end margin.
            val marginPx = UiComponents.dpToPx(titleText, marginDp)
            val titleParams = titleText.layoutParams as ViewGroup.MarginLayoutParams
            titleParams.marginEnd = marginPx.toInt()
            // Assigning the params back makes the view lay out again with the new margin; the cast
            // throws ClassCastException if the parent's params are not MarginLayoutParams.
            titleText.layoutParams = titleParams

            VisibilityBindings.setVisibleOrGone(startIcon, unlocked)
            // The start icon and the row's enabled state both follow unlocked, so a locked step
            // loses the icon and disables the row together.
            itemRoot.isEnabled = unlocked

            TextViewBindings.setTextIfChanged(subtitleText, title)
            val subtitleMarginPx = UiComponents.dpToPx(subtitleText, marginDp)
            val subtitleParams = subtitleText.layoutParams as ViewGroup.MarginLayoutParams
            subtitleParams.marginEnd = subtitleMarginPx.toInt()
            subtitleText.layoutParams = subtitleParams

            VisibilityBindings.setVisibleOrGone(dividerView, inProgress)
            VisibilityBindings.setVisibleOrGone(endIcon, isError)
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
