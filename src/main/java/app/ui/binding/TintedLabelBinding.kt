/*
 * Colors a single label. In mode 0 a bind clears the text and applies a text color and a
 * background tint from two fixed color resources; any other mode only clears the pending bits. No
 * observable fields are registered, so binds come only from invalidateAll. The value of mode picks
 * both the bits that invalidateAll writes and the branch that executeBindings takes.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.common.setTextIfChanged
import colors.resolveColor

class TintedLabelBinding(
    component: DataBindingComponent,
    root: View,
    @JvmField val label: TextView,
    @JvmField var mode: Int,
) : ViewDataBinding(component, root, 0) {

    @JvmField
    var dirtyFlags: Long = 0

    /**
     * Maps the single bound view from the roots and fixes mode at 1. Under that mode
     * executeBindings never touches the label until mode is changed to 0.
     */
    constructor(component: DataBindingComponent, roots: Array<View>) : this(
        component,
        roots[0],
        ViewDataBinding.mapBindings(component, roots, 1, null, null)[0] as TextView,
        1,
    ) {
        // The -1 is replaced at once by the invalidateAll call below.
        dirtyFlags = -1L
        label.tag = null
        setRootTag(roots)
        invalidateAll()
    }

    override fun invalidateAll() {
        when (mode) {
            // 0x4 matches both the 0x5 tint mask and the 0x6 text mask.
            0 -> synchronized(this) {
                dirtyFlags = 0x4L
            }.also { requestRebind() }
            else -> synchronized(this) {
                dirtyFlags = 0x1L
            }.also { requestRebind() }
        }
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (mode) {
            0 -> return false
            else -> return false
        }
    }

    public override fun executeBindings() {
        when (mode) {
            0 -> {
                var labelColorVal: Int
                var tintColorVal: Int = 0
                var dirtyFlags = synchronized(this) {
                    val f = this.dirtyFlags
                    this.dirtyFlags = 0
                    f
                }

                // Example: flags 0x4 give hasTint 0x4 and grow to 0x2C. Bit 0x8 then selects the
                // text color resource and bit 0x20 selects the tint resource.
                val hasTint = dirtyFlags and 0x5L
                if (hasTint != 0L) {
                    dirtyFlags = dirtyFlags or 0x28L
                }

                val hasLabelChanged = dirtyFlags and 0x6L

                // Text color resource
                labelColorVal = if ((dirtyFlags and 0x8L) != 0L) 2131100661 else 0

                // Background tint color resource
                val tintColorRes = if ((dirtyFlags and 0x20L) != 0L) 2131100696 else 0

                if (hasTint != 0L) {
                    tintColorVal = tintColorRes
                } else {
                    // With no tint bit, the text color id is zeroed. Both color writes below are
                    // guarded by hasTint, so that id goes unused.
                    labelColorVal = 0
                }

                if (hasLabelChanged != 0L) {
                    // The text is cleared to null whenever bit 0x2 or 0x4 is set.
                    setTextIfChanged(label, null)
                }

                if (hasTint != 0L) {
                    // The tint is resolved through resolveColor with the label and applied as a
                    // single-color ColorStateList. The text color, by contrast, is read directly
                    // from the context.
                    if (tintColorVal != 0) {
                        val tint = resolveColor(label, tintColorVal)
                        label.backgroundTintList = ColorStateList.valueOf(tint)
                    }
                    label.setTextColor(label.context.getColor(labelColorVal))
                }
            }

            else -> synchronized(this) {
                // Other modes drop the pending bits without writing to the label, so
                // hasPendingBindings reports false afterwards.
                dirtyFlags = 0L
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        when (mode) {
            0 -> synchronized(this) {
                return dirtyFlags != 0L
            }

            else -> synchronized(this) {
                return dirtyFlags != 0L
            }
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
