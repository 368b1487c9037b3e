/*
 * Binds the account statement screen, a toolbar above a general content view, to a statement view
 * model and its fragment. Setting viewModel or fragment, or a change in either observed state
 * field, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose masks match. The toolbar button reaches onClick
 * through mCallback11, which shows the filter dialog with the fragment's current filters.
 */
package app.statement.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pritatec.overview.R
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.ui.handler.ClickHandler
import bundles.Bundles
import app.ui.common.BindingAdapters
import app.ui.common.WelcomeUi
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.account.model.AccountStatementFiltersDO
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementViewModel
import com.pritatec.overview.ui.currency.statement.StatementNavigationAction
import com.pritatec.overview.ui.currency.statement.State as StatementState
import com.pritatec.overview.ui.currency.statement.filter.AccountStatementFilterArgs
import databinding.listeners.ClickListener
import di.marker.AccountStatementFilterFragment
import io.realm.internal.p_2
import ui.state.NavigationClickListener
import androidx.databinding.d

/**
 * The 2 passed to the superclass is the count of observed slots: slot 0 is the filters-count field
 * and slot 1 the filters field, matching onFieldChange and the updateRegistration calls.
 */
class AccountStatementBinding private constructor(
    component: DataBindingComponent,
    root: View,
    bindings: Array<out Any?>
) : ViewDataBinding(component, root, 2), ClickHandler {
    @JvmField
    var mViewModel: AccountStatementViewModel? = null

    @JvmField
    var mFragment: AccountStatementFragment? = null

    @JvmField
    var mNavigationAction: StatementNavigationAction? = null

    var viewModel: AccountStatementViewModel?
        get() = mViewModel
        set(value) {
            mViewModel = value
            // Bit 0x8 is inside the 0x1b, 0x19, 0x1a and 0x18 masks, so a new view model rereads
            // the title, the filters and the content state.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            requestRebind()
        }

    var fragment: AccountStatementFragment?
        get() = mFragment
        set(value) {
            mFragment = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            requestRebind()
        }

    @JvmField
    val contentView: GeneralContentView = bindings[1] as GeneralContentView

    @JvmField
    val toolbar: ToolbarLayout = bindings[0] as ToolbarLayout

    // Dirty bits: 0x1 title, 0x2 filters, 0x4 fragment, 0x8 view model, 0x10 static bindings.
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback11: ClickListener

    constructor(component: DataBindingComponent, root: View) : this(
        component,
        root,
        mapBindings(component, root, 2, null, null)
    )

    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        contentView.setTag(null)
        toolbar.setTag(null)
        setRootTag(root)
        mCallback11 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, and 0x10 alone is enough because every mask in
            // executeBindings contains it; for example 0x10 and 0x19 is nonzero, so the button
            // text is set though bit 0x1 is clear.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 sets bit 0x1 (button text) and slot 1 sets bit 0x2 (button visibility); any other
     * fieldId returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    return true
                }
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    return true
                }
            }
        }
        return false
    }

    // Opens the filter dialog with the currently applied filters.
    override fun onClick(view: View, sourceId: Int) {
        // sourceId is not read; nothing is shown when no fragment is set or its filters value is
        // null.
        val fragment = mFragment
        if (fragment != null) {
            val filters = fragment.statementViewModel.state.filters.d as AccountStatementFiltersDO?
            if (filters != null) {
                val args = AccountStatementFilterArgs(filters)
                val filterFragment = AccountStatementFilterFragment()
                // Keeps any arguments bundle the new fragment already has, else starts from an
                // empty one, and stores the args under ACCOUNT_STATEMENT_FILTER_KEY.
                val arguments = filterFragment.arguments ?: Bundles.empty()
                arguments.putParcelable("ACCOUNT_STATEMENT_FILTER_KEY", args)
                filterFragment.arguments = arguments
                // The child fragment manager makes the dialog a child of this fragment, which the
                // filters binding relies on when it casts parentFragment to
                // AccountStatementFragment on apply.
                val childFragmentManager = fragment.childFragmentManager
                WelcomeUi.showDialog(filterFragment, childFragmentManager)
            }
        }
    }

    override fun executeBindings() {
        // Clearing under the lock means a change that arrives mid-pass sets fresh bits and
        // triggers another rebind rather than being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = mFragment
        val viewModel = mViewModel
        val fragmentFlags = 0x14L and dirtyFlags
        var state: StatementState? = null
        var action: StatementNavigationAction? = null
        // The action is created once and reused, with only its fragment replaced; with no fragment
        // it stays null.
        if (fragmentFlags != 0L && fragment != null) {
            action = mNavigationAction
            if (action == null) {
                action = StatementNavigationAction()
                mNavigationAction = action
            }
            action.fragment = fragment
        }
        var hasFilters = false
        var buttonText: String? = null
        // 0x1b holds the title, filters, view model and full-rebind bits, so a fragment change
        // alone skips reading state.
        if ((0x1bL and dirtyFlags) != 0L) {
            state = viewModel?.state
            if ((dirtyFlags and 0x19L) != 0L) {
                val title = state?.filtersCount
                // Registering the current count field, or null, moves the listener to it, so its
                // later changes arrive in onFieldChange as slot 0.
                updateRegistration(0, title)
                val titleValue = title?.get() as String?
                buttonText = toolbar.resources.getString(2132017199) + titleValue
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val filtersField = state?.filters
                updateRegistration(1, filtersField)
                val filters = filtersField?.get()
                // Any non-null filters value, even one with no entries, makes hasFilters true; it
                // only drives button visibility.
                if (filters != null) {
                    hasFilters = true
                }
            }
        }
        // 0x18 runs on a new view model or a full rebind; the inset is pushed into the content
        // view's own binding, which is marked with its bit 0x8, notified and asked to rebind.
        if ((0x18L and dirtyFlags) != 0L) {
            val dimension = contentView.resources.getDimension(2131166106)
            val contentBinding = contentView.binding
            contentBinding.bottomInset = dimension
            synchronized(contentBinding) {
                contentBinding.dirtyFlags = contentBinding.dirtyFlags or 0x8L
            }
            contentBinding.notifyPropertyChanged(6)
            contentBinding.requestRebind()
            // state is null here only without a view model, since 0x18 lies inside 0x1b and the
            // state read above has already run.
            if (state != null) contentView.setContentState(state)
        }
        if ((0x10L and dirtyFlags) != 0L) {
            toolbar.setButtonClickListener(mCallback11)
            toolbar.setBackgroundColor(getColorFromResource(toolbar, 2131100647))
            p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            p_2.w(toolbar, 2131099858, toolbar, "toolbarLayout")
            p_2.x(toolbar, 2132017188, toolbar, "toolbarLayout", "title")
            toolbar.setToolbarTitleColor(getColorFromResource(toolbar, 2131100662))
            toolbar.setToolbarColor(getColorFromResource(toolbar, 2131100663))
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            toolbar.setButtonText(buttonText.orEmpty())
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            toolbar.setButtonVisible(hasFilters)
        }
        if (fragmentFlags != 0L) {
            // Rebuilt on each fragment change or full rebind; it receives null when no fragment is
            // set.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, action))
        }
    }

    companion object {
        /** Inflates account_statement_fragment with the default binding component. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountStatementBinding =
            DataBindingUtil.inflate(inflater, R.layout.account_statement_fragment, parent, attachToParent)

        const val INIT_FLAG = 0
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
