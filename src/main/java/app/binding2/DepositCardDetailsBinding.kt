package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.common.AppUiHelpers
import app.ui.common.FocusChangeListener
import ui.state.NavigationClickListener
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2

/**
 * Binding for a card details layout. Bit 0x1 marks a fragment change and bit 0x2 marks the initial
 * pass that invalidateAll() requests.
 */
class DepositCardDetailsBinding : DepositBinding {

    // listeners
    @JvmField
    var mFragmentProvider: (() -> Unit)? = null

    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    @JvmField
    var mDirtyFlags = -1L

    // views
    @JvmField
    val rootLayout: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    /**
     * Each bindings slot must match the index given for it in sViewsWithIds. Slot 0 is the root
     * frame and slot 2 is rootLayout, so moving an entry in either place breaks the casts.
     */
    private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root,
        bindings[15] as Button?,
        bindings[6] as EditText?,
        bindings[8] as EditText?,
        bindings[12] as LinearLayout?,
        bindings[13] as ImageView?,
        bindings[14] as TextView?,
        bindings[3] as NestedScrollView?,
        bindings[10] as EditText?,
        bindings[1] as ToolbarLayout?
    ) {
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        (bindings[0] as FrameLayout).tag = null
        rootLayout = bindings[2] as ConstraintLayout
        rootLayout.tag = null
        toolbar.tag = null
        // invalidateAll() is called last so the initial flag is set only after every view field has been
        // assigned.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * This overwrites the flags instead of OR-ing into them, so only 0x2 stays pending. Because
     * 0x2 falls inside the 0x3 fragment mask, s() also sets the navigation listener on this pass.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = this.viewModel
        val fragmentFlags = dirtyFlags and 0x3L
        var fragmentFragmentProvider: (() -> Unit)? = null

        // The navigation icon closes the sheet of the current fragment.
        if (fragmentFlags != 0L && fragment != null) {
            fragmentFragmentProvider = { fragment.dismiss() }
            mFragmentProvider = fragmentFragmentProvider
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            rootLayout.isClickable = true
            rootLayout.isFocusableInTouchMode = true
            rootLayout.onFocusChangeListener = FocusChangeListener()
            // toolbar navigation icon and title resources
            p_2.B(toolbar, 2131230983, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132017587, toolbar, "toolbarLayout", "title")
        }
        // This runs on the initial pass as well as on fragment changes, because both bits are
        // within 0x3.
        if (fragmentFlags != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentFragmentProvider!!))
        }
    }

    companion object {
        /** Inflates deposit_card_edit_address; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): DepositCardDetailsBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.deposit_card_edit_address, root, attachToRoot)

        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): DepositCardDetailsBinding = inflate(inflater, null, false)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362600, 3)
            sViewsWithIds.put(2131362579, 4)
            sViewsWithIds.put(2131362584, 5)
            sViewsWithIds.put(2131362582, 6)
            sViewsWithIds.put(2131362585, 7)
            sViewsWithIds.put(2131362588, 8)
            sViewsWithIds.put(2131362587, 9)
            sViewsWithIds.put(2131362613, 10)
            sViewsWithIds.put(2131362586, 11)
            sViewsWithIds.put(2131362591, 12)
            sViewsWithIds.put(2131362592, 13)
            sViewsWithIds.put(2131362593, 14)
            sViewsWithIds.put(2131362578, 15)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
