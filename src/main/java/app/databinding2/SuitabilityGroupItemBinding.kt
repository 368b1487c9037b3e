/*
 * Binds one group card of the suitability overview: the SuitabilityGroupModel set on viewModel
 * decides which header, icons, texts and action button are shown. The secondary constructor maps
 * 11 views out of the layout, init clears their tags and calls invalidateAll, and every later
 * viewModel assignment marks the binding dirty and requests a rebind. executeBindings first
 * derives flags from the fill status and badge count, then applies them to the views in one pass.
 */
package app.databinding2

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.melvito.confirm2.GroupFillStatus
import app.melvito.confirm2.SuitabilityGroupModel
import app.ui.common.BindingAdapters
import app.ui.common.TextViewBindings
import app.ui.binding.VisibilityBindings
import com.pritatec.core.ui.button.AppButton

class SuitabilityGroupItemBinding private constructor(
    component: DataBindingComponent,
    root: View,
    os: Array<Any?>
) : ViewDataBinding(component, root, 0) {
    /**
     * Assigning the model ORs bit 1 into dirtyFlags under the lock before requesting a rebind.
     * Both bits lie in mask 3, so assigning null also rebinds, with every view reset to its
     * defaults.
     */
    var viewModel: SuitabilityGroupModel? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            requestRebind()
        }
    /**
     * Starts with all bits set, but init calls invalidateAll, which replaces the value with 2
     * before any binding runs.
     */
    var dirtyFlags: Long = -1L

    /**
     * Indices refer to positions in the array returned by mapBindings; index 0 is the root
     * ConstraintLayout, which is used only in init.
     */
    val headerView: View = os[1] as View
    val titleText: TextView = os[9] as TextView
    val countText: TextView = os[3] as TextView
    val actionButton: AppButton = os[10] as AppButton
    val statusText: TextView = os[2] as TextView
    val statusIcon: ImageView = os[7] as ImageView
    val subtitleText: TextView = os[8] as TextView
    val leftIcon: ImageView = os[4] as ImageView
    val middleIcon: ImageView = os[5] as ImageView
    val rightIcon: ImageView = os[6] as ImageView

    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, null, null)
    )

    init {
        // Throws if no DataBindingComponent was passed, naming BindingAdapters as the class that
        // needs it.
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        (os[0] as ConstraintLayout).setTag(null)
        headerView.setTag(null)
        titleText.setTag(null)
        leftIcon.setTag(null)
        middleIcon.setTag(null)
        rightIcon.setTag(null)
        countText.setTag(null)
        actionButton.setTag(null)
        statusText.setTag(null)
        statusIcon.setTag(null)
        subtitleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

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

        var suffix: String? = null
        var badgeText: String? = null
        var toFill = false
        var filled = false
        var btnText: String? = null
        var title: String? = null
        var subtitle: String? = null
        var filledAlpha: Float = 0.0f
        var notFilled = false
        var hasBadge = false
        var noBadge = false
        var filledWithoutBadge = false

        val model = viewModel

        if ((dirtyFlags and 3L) != 0L) {
            var fillStatus: GroupFillStatus? = null
            var questions: List<*>? = null
            var numberOfQuestions = 0
            var badgeCount = 0
            if (model != null) {
                subtitle = model.subtitle
                numberOfQuestions = model.numberOfQuestions
                badgeCount = model.badgeCount
                questions = model.questions
                fillStatus = model.fillStatus
                title = model.title
            }
            // With no model, badgeCount stays 0, so badgeText is "0", noBadge is true and the
            // badge view is gone.
            badgeText = badgeCount.toString()
            hasBadge = badgeCount > 0
            noBadge = badgeCount == 0

            // A null fillStatus matches none of the three states, so the header, title, action
            // button and all three icons are gone.
            filled = fillStatus == GroupFillStatus.FILLED
            toFill = fillStatus == GroupFillStatus.TO_FILL
            notFilled = fillStatus == GroupFillStatus.NOT_FILLED

            // The button text is one of two resources, chosen by whether the group has any
            // questions; a numberOfQuestions of 0 picks the first.
            btnText = actionButton.resources.getString(if (numberOfQuestions == 0) 2132019183 else 2132019181)
            // Only NOT_FILLED dims the status text, to 0.55 opacity; FILLED, TO_FILL and a null
            // status give 1.0.
            filledAlpha = if (notFilled) 0.55f else 1.0f
            // Formats the size of the questions list into a string resource; a null list counts as
            // 0, and three questions pass 3.
            suffix = String.format(countText.resources.getString(2132019200), questions?.size ?: 0)
        }
        if ((dirtyFlags and 3L) != 0L) {
            // The right icon shows only for a FILLED group with no badge; a filled group with
            // badgeCount 2 keeps it gone.
            if (filled) {
                filledWithoutBadge = noBadge
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            VisibilityBindings.setVisibleOrGone(headerView, filled)
            TextViewBindings.setTextIfChanged(titleText, title)
            VisibilityBindings.setVisibleOrGone(titleText, toFill)
            VisibilityBindings.setVisibleOrGone(leftIcon, notFilled)
            VisibilityBindings.setVisibleOrGone(middleIcon, filled)
            VisibilityBindings.setVisibleOrGone(rightIcon, filledWithoutBadge)
            TextViewBindings.setTextIfChanged(countText, suffix)
            TextViewBindings.setTextIfChanged(actionButton, btnText)
            VisibilityBindings.setVisibleOrGone(actionButton, toFill)
            TextViewBindings.setTextIfChanged(statusText, subtitle)
            // The status icon is made invisible, not gone, so it keeps its space in the layout
            // while the badge count is shown.
            VisibilityBindings.setVisibleOrInvisible(statusIcon, noBadge)
            TextViewBindings.setTextIfChanged(subtitleText, badgeText)
            VisibilityBindings.setVisibleOrGone(subtitleText, hasBadge)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                statusText.alpha = filledAlpha
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
