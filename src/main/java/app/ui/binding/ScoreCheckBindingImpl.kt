/*
 * Binds a CheckableItemState, reached through scoreCheckView, to a background image, a check image
 * and a label. onFieldChange marks bit 0x1, 0x2 or 0x4 when the state's checked, name or
 * drawableRes field changes, and invalidateAll sets 0x10. executeBindings copies and clears the
 * bits under the lock, reads only the fields whose mask matches, and writes only the views those
 * fields feed.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import ui.state.CheckableItemState
import app.ui.common.WalletComposables
import app.ui.view.ViewExtensions
import com.pritatec.core.ui.score.PritatecScoreCheckView
import androidx.databinding.d

class ScoreCheckBindingImpl(
    bindingComponent: DataBindingComponent,
    root: View,
    backgroundView: ImageView,
    checkView: ImageView,
    textView: TextView
) : ScoreCheckBinding(bindingComponent, root, backgroundView, checkView, textView) {

    @JvmField
    var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 lies in every mask in executeBindings, so a full invalidation rereads all three
            // fields.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, observable: Any?, flag: Int): Boolean {
        when (fieldId) {
            0 -> {
                observable as ObservableBoolean
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                observable as ObservableField<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                observable as ObservableField<*>
                if (flag == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val scoreCheck: PritatecScoreCheckView? = scoreCheckView
        // Each mask below also includes 0x8 and 0x10, so either of those bits rereads every field
        // along with the field's own bit.
        val andMask = 0x1FL and dirtyFlags

        var inverse = false
        var name: String? = null
        var drawableRes: Int? = null

        if (andMask != 0L) {
            val state: CheckableItemState? = scoreCheck?.state
            if ((dirtyFlags and 0x19L) != 0L) {
                val checked = state?.checked
                updateRegistration(0, checked)
                if (checked != null) {
                    inverse = checked.d
                }
                // The view receives the negation of checked: checked true gives false, while a
                // null state or field leaves false and so gives true.
                inverse = inverse xor true
            }
            if ((dirtyFlags and 0x1AL) != 0L) {
                val nameData = state?.name
                updateRegistration(1, nameData)
                if (nameData != null) {
                    name = nameData.get() as String?
                }
            }
            if ((dirtyFlags and 0x1CL) != 0L) {
                val drawableData = state?.drawableRes
                updateRegistration(2, drawableData)
                if (drawableData != null) {
                    // Read as a nullable Int, so a field holding null reaches the clearing branch
                    // below.
                    drawableRes = drawableData.get() as Int?
                }
            }
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            ViewExtensions.bindVisibility(backgroundView, inverse)
        }

        if ((dirtyFlags and 0x1CL) != 0L) {
            // A null drawableRes, including a missing state or field, clears the check image's
            // background instead of leaving the old one.
            if (drawableRes == null) {
                checkView.background = null
            } else {
                checkView.setBackgroundResource(drawableRes)
            }
        }

        if ((dirtyFlags and 0x1AL) != 0L) {
            WalletComposables.setTextIfChanged(textView, name)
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


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
