/*
 * Binds a list screen with a toolbar, a recycler view, a progress bar and an error view to
 * editState's uiState and to viewModel, an LcSelectionFragment. Three uiState observables (error,
 * loading, items) report through onFieldChange as dirtyFlags bits 1, 2 and 4, and invalidateAll
 * sets 32. executeBindings takes and clears the flags and applies only the sections whose masks
 * match. The toolbar button goes through buttonClickListener to onItemClick, and the navigation
 * icon calls a ClickHandler aimed at the same fragment. viewModel must be set before the first
 * executeBindings, because the navigation listener is bound with !!.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.invest.lendercompanies.LcSelectionFragment
import app.invest.lendercompanies.LenderFilterContext
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.ui.binding.ViewBindingAdapters
import app.ui.common.AppUiHelpers
import app.ui.handlers.ClickHandler
import app.dialog.model.DialogModel
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.toolbar.ToolbarLayout

/**
 * 3 is the number of observation slots, used as ids 0 to 2 in updateRegistration.
 */
class ToolbarListBinding2 private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) :
    ViewDataBinding(component, view, 3), OnItemClickListener {

    /**
     * Four views are mapped by binding index: 0 toolbar, 1 recycler view, 2 progress bar, 3 error
     * view.
     */
    constructor(component: DataBindingComponent, view: View) :
        this(component, view, mapBindings(component, view, 4, null, null))

    /**
     * Plain fields: assigning viewModel or editState neither marks dirtyFlags nor requests a
     * rebind, so a later invalidation or field change picks the new values up.
     */
    var viewModel: LcSelectionFragment? = null
    var editState: LenderFilterContext? = null

    /**
     * Cached so one handler is reused, with only its target refreshed on each bind.
     */
    var clickHandler: ClickHandler? = null
    val buttonClickListener: ClickListenerAdapter
    /**
     * -1 until init's invalidateAll sets 32.
     */
    var dirtyFlags: Long = -1
    val recyclerView: RecyclerView
    val progressBar: ProgressBar
    val toolbar: ToolbarLayout
    val errorView: GeneralErrorView

    init {
        recyclerView = os[1] as RecyclerView
        progressBar = os[2] as ProgressBar
        toolbar = os[0] as ToolbarLayout
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        (recyclerView as View).tag = null
        progressBar.tag = null
        errorView = os[3] as GeneralErrorView
        (errorView as View).tag = null
        (toolbar as View).tag = null
        setRootTag(view)
        buttonClickListener = ClickListenerAdapter(1, 0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }


    /**
     * Slot 0 is the error model, 1 the loading flag and 2 the item list, as registered in
     * executeBindings, so their handlers set bits 1, 2 and 4. Only BR._all changes return true and
     * trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStateMainList(`object` as NonNullObservableField<*>, fieldId)
            1 -> return onChangeStateProgressVisible(`object` as ObservableBoolean, fieldId)
            2 -> return onChangeStateErrorVisible(`object` as NonNullObservableField<*>, fieldId)
        }
        return false
    }

    private fun onChangeStateMainList(
        StateMainList: NonNullObservableField<*>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeStateProgressVisible(
        StateProgressVisible: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeStateErrorVisible(StateErrorVisible: NonNullObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Handles toolbar button clicks; a null viewModel makes the click a no-op.
     */
    override fun onItemClick(view: View?, position: Int) {
        viewModel
            ?.let {
                it.notifyListenerDismiss()
            }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = viewModel
        val state = editState
        // The navigation click handler is created once and rebound to the current fragment.
        var navigationClick: ClickHandler? = null
        // 40 is 32 + 8. With a null fragment navigationClick stays null, and the !! at the end
        // throws when this bit is set.
        if (dirtyFlags and 40L != 0L && fragment != null) {
            var handler = clickHandler
            if (handler == null) {
                handler = ClickHandler(15)
                clickHandler = handler
            }
            handler.target = fragment
            navigationClick = handler
        }
        // uiState is read only when one of its field masks is dirty; otherwise it stays null, and
        // the blocks that need it are skipped.
        val uiState = if (dirtyFlags and 55L != 0L) state?.uiState else null
        var value: DialogModel? = null
        var loading = false
        var errorVisible = false
        var noError = false
        var mainList: List<*>? = null
        if (dirtyFlags and 55L != 0L) {
            // Error and loading are read together because both visibility results depend on both.
            // 512 or 256 records loading, and 128 or 64 records whether the error is hidden.
            if (dirtyFlags and 51L != 0L) {
                val errorField = uiState?.error
                val loadingField = uiState?.loading
                updateRegistration(0, errorField)
                updateRegistration(1, loadingField)
                value = errorField?.get() as DialogModel?
                loading = loadingField?.get() ?: false
                if (loading) {
                    dirtyFlags = dirtyFlags or 512
                } else {
                    dirtyFlags = dirtyFlags or 256
                }
                errorVisible = value?.visible ?: false
                noError = !errorVisible
                if (!errorVisible) {
                    dirtyFlags = dirtyFlags or 128
                } else {
                    dirtyFlags = dirtyFlags or 64
                }
            }
        }
        val tryAgain = if (dirtyFlags and 48L != 0L && uiState != null) uiState.tryAgainClicks else null
        if (dirtyFlags and 55L != 0L) {
            if (dirtyFlags and 52L != 0L) {
                val itemsField = uiState?.items
                updateRegistration(2, itemsField)
                mainList = itemsField?.get() as List<*>?
            }
        }
        val visibilityFlags = dirtyFlags and 51L
        // Example: loading with no visible error shows the progress bar and hides the list. A
        // visible error hides both, and the error view shows instead. 128 is set exactly when the
        // error is hidden.
        val progressVisible = visibilityFlags != 0L && loading && noError
        val listVisible = visibilityFlags != 0L && noError && (dirtyFlags and 128L != 0L) && !loading
        if (dirtyFlags and 52L != 0L) {
            // A null list leaves the adapter's current contents, and an adapter that is not a
            // ListAdapter receives nothing.
            if (mainList != null) {
                @Suppress("UNCHECKED_CAST")
                val listAdapter = recyclerView.adapter as? ListAdapter<Any?, *>
                listAdapter?.submitList(mainList)
            }
        }
        if (visibilityFlags != 0L) {
            ViewBindingAdapters.setVisible(recyclerView, listVisible)
            ViewBindingAdapters.setVisible(progressBar, progressVisible)
        }
        if (dirtyFlags and 50L != 0L) {
            errorView.setLoading(loading)
        }
        if (dirtyFlags and 49L != 0L) {
            // A null error model keeps the last bound model, but the error view's visibility is
            // still updated.
            if (value != null) {
                errorView.bindModel(value)
            }
            ViewBindingAdapters.setVisible(errorView, errorVisible)
        }
        if (dirtyFlags and 48L != 0L) {
            if (tryAgain != null) {
                errorView.setTryAgainClickListener(tryAgain)
            }
        }
        // Fixed toolbar text, colour, icon and title are applied only on a full pass.
        if (dirtyFlags and 32L != 0L) {
            toolbar.setButtonClickListener(buttonClickListener)
            toolbar.setButtonText(toolbar.resources.getString(2132018944))
            toolbar.setButtonColor(getColorFromResource(toolbar, 2131100647))
            toolbar.setNavigationIcon(2131231310)
            toolbar.setTitle(toolbar.resources.getString(2132017545))
        }
        if (dirtyFlags and 40L != 0L) {
            val onClick = navigationClick!!
            toolbar.setNavigationIconClickListener { onClick.invoke() }
        }
    }

    companion object {
        const val sBindingId: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
