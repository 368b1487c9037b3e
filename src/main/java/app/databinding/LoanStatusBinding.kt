/*
 * Shows a loan's status block, driven by four variables: a title with a text label and a
 * background resource, a title value, and defaulted and suspended label/value pairs. Each setter
 * stores its value, marks one dirty bit, notifies its BR id and requests a rebind; setVariable
 * routes BR ids 16 to 19 to those setters. executeBindings takes the bits, works out visibility
 * from status and score, and touches only the views whose inputs changed. An ACTIVE status shows
 * either the title or the title value. DEFAULTED and SUSPENDED each show their own pair, and every
 * status but ACTIVE, null included, hides both the title and the title value.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import app.ui.binding.VisibilityBindings.setVisibleOrGone
import androidx.databinding.DataBindingComponent
import app.ui.common.OfferComposablesKt
import app.ui.common.TextBindingAdapters
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.PritatecScore

class LoanStatusBinding : ViewDataBinding {
    // views
    val title: TextView

    val titleValue: TextView

    val defaultedLabel: TextView

    val defaultedValue: TextView

    val suspendedLabel: TextView

    val suspendedValue: TextView

    // variable values
    @JvmField
    var label: String? = null

    @JvmField
    var backgroundRes: Int? = null

    @JvmField
    var status: LCStatus? = null

    @JvmField
    var score: PritatecScore? = null

    /**
     * Bits: 0x1 label, 0x2 status, 0x4 background, 0x8 score and 0x10 full refresh; 0x20 to 0x100
     * are added only to the local copy in executeBindings.
     */
    var mDirtyFlags: Long = -1

    /**
     * Seven slots: index 0 is the root ConstraintLayout and 1 to 6 are the text views; no id table
     * is passed.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
        : this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, null))

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0) {
        this.title = bindings[1] as TextView
        this.titleValue = bindings[6] as TextView
        this.defaultedLabel = bindings[2] as TextView
        this.defaultedValue = bindings[3] as TextView
        this.suspendedLabel = bindings[4] as TextView
        this.suspendedValue = bindings[5] as TextView
        ensureBindingComponentIsNotNull(OfferComposablesKt::class.java)
        this.title.setTag(null)
        this.titleValue.setTag(null)
        this.defaultedLabel.setTag(null)
        this.defaultedValue.setTag(null)
        this.suspendedLabel.setTag(null)
        this.suspendedValue.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // The full-refresh bit makes the first pass write every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is in the masks 0x1a, 0x12, 0x11 and 0x14, so a full refresh recomputes every
            // text, background and visibility.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // No observables are registered, so nothing needs handling here.
        return false
    }

    fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Ids 16 to 19 are the BR ids that setVariable maps back to these setters.
        notifyPropertyChanged(16)
        requestRebind()
    }

    fun setBackgroundRes(backgroundRes: Int?) {
        this.backgroundRes = backgroundRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    fun setScore(score: PritatecScore?) {
        this.score = score
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    fun setStatus(status: LCStatus?) {
        this.status = status
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var isDefaulted = false
        var isSuspended = false
        var isActive = false
        var showTitle = false
        var showTitleValue = false
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val label = this.label
        val currentStatus = this.status
        val currentBackgroundRes = this.backgroundRes
        val localScore = this.score
        // A change to status or score (0x2, 0x8), or a full refresh, recomputes isActive; the
        // defaulted and suspended flags depend on status alone, so a change to score alone skips
        // them.
        if (dirtyFlags and 0x1aL != 0L) {
            if (dirtyFlags and 0x12L != 0L) {
                isDefaulted = currentStatus === LCStatus.DEFAULTED
                isSuspended = currentStatus === LCStatus.SUSPENDED
            }
            isActive = currentStatus === LCStatus.ACTIVE
            // 0x140 marks the status as active and 0xA0 as not active; only the active bits let
            // the next block choose between title and title value.
            dirtyFlags = if (isActive) {
                dirtyFlags or 0x140L
            } else {
                dirtyFlags or 0xA0L
            }
        }
        // an active status shows either the title or the title value, depending on the score
        if (dirtyFlags and 0x140L != 0L) {
            // For example, ACTIVE with score SW shows only the title value, while ACTIVE with any
            // other score, null included, shows only the title.
            showTitleValue = dirtyFlags and 0x40L != 0L && localScore === PritatecScore.SW
            showTitle = dirtyFlags and 0x100L != 0L && localScore !== PritatecScore.SW
        }
        if (dirtyFlags and 0x1aL != 0L) {
            // A status other than ACTIVE, null included, turns both off whatever the score is.
            if (!isActive) {
                showTitleValue = false
                showTitle = false
            }
        } else {
            showTitle = false
            showTitleValue = false
        }
        if (dirtyFlags and 0x11L != 0L) {
            TextBindingAdapters.setTextIfChanged(title, label)
        }
        if (dirtyFlags and 0x14L != 0L) {
            // A null resource clears the title background; otherwise the value is applied as a
            // resource id.
            if (currentBackgroundRes == null) {
                title.setBackground(null)
            } else {
                title.setBackgroundResource(currentBackgroundRes)
            }
        }
        if (dirtyFlags and 0x1aL != 0L) {
            setVisibleOrGone(title, showTitle)
            setVisibleOrGone(titleValue, showTitleValue)
        }
        // Only the status bit or a full refresh touches these pairs; SUSPENDED, for example, shows
        // the suspended label and value and hides the defaulted ones.
        if (dirtyFlags and 0x12L != 0L) {
            setVisibleOrGone(defaultedLabel, isDefaulted)
            setVisibleOrGone(defaultedValue, isDefaulted)
            setVisibleOrGone(suspendedLabel, isSuspended)
            setVisibleOrGone(suspendedValue, isSuspended)
        }
    }

    /** Sets the variable whose BR id is given; false for an id this layout does not declare. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Each known id goes through its setter, so the dirty bit and the notification follow; the
        // cast throws if the value has the wrong type.
        when (variableId) {
            16 -> setLabel(value as String?)
            17 -> setBackgroundRes(value as Int?)
            18 -> setScore(value as PritatecScore?)
            19 -> setStatus(value as LCStatus?)
            else -> return false
        }
        return true
    }
}
