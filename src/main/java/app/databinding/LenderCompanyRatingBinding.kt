/*
 * Binds one row from a SelectableRangeItem. The item's percent sets the container height and
 * whether the highlight shows, its selection picks the highlight color, and its from/to visibility
 * flags decide the two dividers. Setting ratingState sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags, derives local case bits
 * and applies every view change in one block. No observable fields are registered, so edits inside
 * the item reach the views only when ratingState is set again or the binding is invalidated.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import dradanor.creation.SelectableRangeItem
import app.bonds.ui.BondUtils
import app.ui.common.InvestUiUtils
import app.ui.common.UiComponents
import app.ui.view.getViewDimension

class LenderCompanyRatingBinding : androidx.databinding.ViewDataBinding {
    @JvmField
    internal var mRatingState: SelectableRangeItem? = null

    /** The row's range item (the layout's ratingState variable); setting it rebinds the row. */
    internal var ratingState: SelectableRangeItem?
        get() = mRatingState
        set(value) {
            // The item is stored before bit 1 is flagged, so the pass that requestRebind triggers
            // reads the new value.
            mRatingState = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            requestRebind()
        }

    @JvmField
    val highlightView: View

    @JvmField
    var mDirtyFlags: Long

    @JvmField
    val container: LinearLayout

    @JvmField
    val dividerTop: View

    @JvmField
    val dividerBottom: View

    constructor(
        bindingComponent: androidx.databinding.DataBindingComponent?,
        root: View?
    ) : super(bindingComponent, root, 0) {
        // mapBindings fills a five-slot array from the root: 0 the root frame, 1 the container, 2
        // the highlight, 3 and 4 the dividers. Each tag is cleared once its view is taken.
        val bindings: Array<out Any?> =
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
        highlightView = bindings[2] as View
        // -1 sets every bit until invalidateAll() narrows the flags to the full-rebind bit 2.
        mDirtyFlags = -1
        // Requires a binding component that supplies InvestUiUtils before any binding runs.
        ensureBindingComponentIsNotNull(InvestUiUtils::class.java)
        highlightView.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        container = bindings[1] as LinearLayout
        container.setTag(null)
        dividerTop = bindings[3] as View
        dividerTop.setTag(null)
        dividerBottom = bindings[4] as View
        dividerBottom.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 lies inside mask 3, so a full rebind recomputes every value even when
            // ratingState was never set.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val ratingState: SelectableRangeItem? = mRatingState
        // Mask 3 covers bit 1 (new ratingState) and bit 2 (full rebind). With neither set, nothing
        // is applied.
        val ratingDirty = dirtyFlags and 3L
        var dividersVisible = true
        val isSelected: Boolean
        val isFromVisible: Boolean
        val isVisible: Boolean
        val containerHeight: Int
        if (ratingDirty != 0L) {
            val percent: Int
            if (ratingState != null) {
                percent = ratingState.percent
                isSelected = ratingState.selected
                isFromVisible = ratingState.fromVisible
            } else {
                percent = 0
                isSelected = false
                isFromVisible = false
            }
            if (ratingDirty != 0L) {
                // Local case bits: 8 for selected, 4 for unselected, 32 for from-visible, 16
                // otherwise.
                dirtyFlags = if (isSelected) {
                    dirtyFlags or 8L
                } else {
                    dirtyFlags or 4L
                }
            }
            if (dirtyFlags and 3L != 0L) {
                dirtyFlags = if (isFromVisible) {
                    dirtyFlags or 32L
                } else {
                    dirtyFlags or 16L
                }
            }
            isVisible = percent > 0
            // Example: percent 50 gives 50 * 56 / 100 = 28 dp. Integer division makes percent 1
            // give 0 dp, while isVisible is still true.
            containerHeight = percent * 56 / 100
        } else {
            containerHeight = 0
            isSelected = false
            isFromVisible = false
            isVisible = false
        }
        val selectedColor = if (dirtyFlags and 8L != 0L) 2131099673 else 0
        // toVisible is read only under bit 16, the case where fromVisible is false and toVisible
        // decides the dividers.
        val toVisible = if (dirtyFlags and 16L != 0L && ratingState != null) ratingState.toVisible else false
        val unselectedColor = if (dirtyFlags and 4L != 0L) 2131099677 else 0
        val bindDirty = dirtyFlags and 3L
        val highlightColor: Int
        if (bindDirty != 0L) {
            highlightColor = if (isSelected) {
                selectedColor
            } else {
                unselectedColor
            }
            // Dividers show when fromVisible is true and otherwise follow toVisible. Example:
            // fromVisible false with toVisible true shows both dividers.
            if (!isFromVisible) {
                dividersVisible = toVisible
            }
        } else {
            highlightColor = 0
            dividersVisible = false
        }
        if (bindDirty != 0L) {
            highlightView.setBackgroundColor(getViewDimension(highlightView, highlightColor))
            BondUtils.setVisibleOrGone(highlightView, isVisible)
            val height = UiComponents.viewDpToPx(container, containerHeight)
            // The new height is written into the existing layout params; requestLayout is needed
            // because mutating the params alone does not trigger a new measure.
            container.getLayoutParams().height = height.toInt()
            container.requestLayout()
            BondUtils.setVisibleOrGone(dividerTop, dividersVisible)
            BondUtils.setVisibleOrGone(dividerBottom, dividersVisible)
        }
    }

    /**
     * Only this binding's own flags count, since it has no included bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        /** Inflates automated_strategy_interest_and_term_graph_item; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): LenderCompanyRatingBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.automated_strategy_interest_and_term_graph_item, root, attachToRoot)
        @JvmField
        val LOCAL_FIELD_COUNT: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
