/*
 * Drives one data-bound layout in two modes picked by bindingType. With type 0, invalidateAll()
 * marks bit 0x2, and the following executeBindings() pass clears the flags and pushes a null
 * notification into the container. Any other type marks bit 0x1, and its pass only clears the
 * flags. No observed field ever marks the binding dirty, so a rebind follows only from
 * invalidateAll().
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import com.pritatec.notifications.aml.AmlView

/**
 * bindingType is fixed at construction and chooses the branch that every override takes.
 */
class AmlNotificationBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    @JvmField val amlContainer: FrameLayout,
    @JvmField val bindingType: Int
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    var mDirtyFlags = 0L

    public override fun invalidateAll() {
        when (bindingType) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = 0x2L
                }
                requestRebind()
                return
            }
            else -> {
                synchronized(this) {
                    mDirtyFlags = 0x1L
                }
                requestRebind()
                return
            }
        }
    }

    public override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        when (bindingType) {
            0 -> return false
            else -> return false
        }
    }

    public override fun executeBindings() {
        when (bindingType) {
            0 -> {
                var dirtyFlags = 0L
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0L
                }
                // Mask 0x3 covers both bits, so the 0x2 set by invalidateAll() passes. The cast
                // requires amlContainer to be an AmlView, or it throws ClassCastException.
                if ((dirtyFlags and 0x3L) != 0L) {
                    (amlContainer as AmlView).setNotification(null)
                }
                return
            }
            else -> {
                // Other types bind nothing, so the pass just resets the flags under the lock.
                synchronized(this) {
                    mDirtyFlags = 0L
                    return
                }
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        when (bindingType) {
            0 -> {
                var pending: Boolean
                synchronized(this) {
                    pending = mDirtyFlags != 0L
                }
                return pending
            }
            else -> {
                var pending: Boolean
                synchronized(this) {
                    pending = mDirtyFlags != 0L
                }
                return pending
            }
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
