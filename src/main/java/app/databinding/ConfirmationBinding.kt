/*
 * Binds a header row's four observable fields to a title, a subtitle and two buttons, and rebinds
 * only the parts whose inputs changed. Each observable registered in executeBindings reports
 * changes through onFieldChange, which ORs one bit into dirtyFlags. Setting viewModel ORs 16,
 * invalidateAll sets 32, and both schedule a rebind. executeBindings takes and clears dirtyFlags
 * under the lock, then tests masks that combine a field's bit with 16 and 32, so a new viewModel
 * or a full invalidation refreshes every view. Nothing binds until viewModel is set or
 * invalidateAll is called.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.invest.lendercompanies.HeaderItem
import app.ui.binding.ViewBindingAdapters
import app.ui.common.TextBindingAdapters

// The header row's fields under the names this binding reads them by (read off the adapter's
// buttons: the counter and filters texts, the hidden-controls flag and the select-all state).
private val HeaderItem.title get() = itemsCounter
private val HeaderItem.subtitle get() = filtersButtonText
private val HeaderItem.loading get() = controlsInvisible
private val HeaderItem.failed get() = selectAll

/**
 * The trailing 4 passed to ViewDataBinding is the number of observation slots, which matches ids 0
 * to 3 in updateRegistration and in onFieldChange.
 */
class ConfirmationBinding(
    component: DataBindingComponent,
    view: View,
    val rootLayout: ConstraintLayout,
    val titleView: TextView,
    val subtitleView: TextView,
    val primaryButton: Button,
    val secondaryButton: Button
) :
    ViewDataBinding(component, view, 4) {

    /**
     * Any assignment, including null or the same object, marks bit 16. Every section of
     * executeBindings includes 16, so each one rereads the new object's fields and re-registers
     * its observables.
     */
    var viewModel: HeaderItem? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 16L }
            requestRebind()
        }
    /**
     * Starts at 0, and the constructor never calls invalidateAll, so nothing is bound until a
     * caller invalidates or sets viewModel.
     */
    var dirtyFlags: Long = 0

    /**
     * Assigning 32 instead of ORing it drops the other pending bits. Nothing is lost, because
     * every field mask in executeBindings includes 32.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * Returns true while any bit still waits for executeBindings, which clears them all at once.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }


    /**
     * localFieldId is the slot given to updateRegistration: 0 title, 1 subtitle, 2 loading, 3
     * failed. Their handlers OR bits 1, 2, 4 and 8 in that order. Only BR._all notifications
     * return true and lead to a rebind; any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStateMessage1(`object` as NonNullObservableField<*>, fieldId)
            1 -> return onChangeStateMessage2(`object` as NonNullObservableField<*>, fieldId)
            2 -> return onChangeViewModelLastStep(`object` as ObservableBoolean, fieldId)
            3 -> return onChangeStateFailed(`object` as ObservableBoolean, fieldId)
        }
        return false
    }

    private fun onChangeStateMessage1(StateMessage1: NonNullObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeStateMessage2(StateMessage2: NonNullObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLastStep(ViewModelLastStep: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeStateFailed(StateFailed: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and zeroed under the same lock the change handlers use, so a change
     * that arrives during this pass is kept for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment2 = viewModel
        var loadingField: ObservableBoolean? = null
        var title: String? = null
        var subtitle1: String? = null
        var loading = false
        var failed = false
        var notFailed = false
        var notLoading = false
        // 63 covers all six bits. Each inner mask is one field's bit plus 16 and 32; for example,
        // 49 is 32 + 16 + 1 for the title.
        if (dirtyFlags and 63L != 0L) {
            if (dirtyFlags and 49L != 0L) {
                val titleField = fragment2?.title
                updateRegistration(0, titleField)
                title = titleField?.get()
            }
            if (dirtyFlags and 50L != 0L) {
                val subtitleField = fragment2?.subtitle
                updateRegistration(1, subtitleField)
                subtitle1 = subtitleField?.get()
            }
            if (dirtyFlags and 52L != 0L) {
                loadingField = fragment2?.loading
                updateRegistration(2, loadingField)
                loading = loadingField?.get() ?: false
                notLoading = !loading
            }
            // 60 joins failed's bit 8 with loading's bit 4, because both buttons depend on both
            // values. This block always ORs either 512 (failed) or 128 (not failed), plus 256 or
            // 64, and the next check reads those bits.
            if (dirtyFlags and 60L != 0L) {
                val failedField = fragment2?.failed
                updateRegistration(3, failedField)
                failed = failedField?.get() ?: false
                if (failed) dirtyFlags =
                    dirtyFlags or 512L else dirtyFlags =
                    dirtyFlags or 256L
                notFailed = !failed
                if (notFailed) dirtyFlags =
                    dirtyFlags or 128L else dirtyFlags =
                    dirtyFlags or 64L
            }
        }
        // 640 is 512 + 128, so this runs whenever the button block ran, and it rereads loading so
        // notLoading is current. Example: only failed flips to true, so the flags are 8. The 52
        // block is skipped, 512 gets set, and here loading is read to decide the primary button.
        if (dirtyFlags and 640L != 0L) {
            if (fragment2 != null) {
                loadingField = fragment2.loading
            }
            updateRegistration(2, loadingField)
            notLoading = !(if (loadingField != null) loadingField.get() else loading)
        }
        // Primary shows only when failed and not loading, and secondary only when not failed and
        // not loading. While loading both are hidden; otherwise exactly one is visible.
        val buttonFlags = dirtyFlags and 60L
        val secondaryVisible = buttonFlags != 0L && notFailed && notLoading
        val primaryVisible = buttonFlags != 0L && failed && notLoading
        if (dirtyFlags and 49L != 0L) {
            TextBindingAdapters.setTextIfChanged(titleView, title)
        }
        if (dirtyFlags and 52L != 0L) {
            // The title hides while loading; the subtitle's visibility is not bound to anything
            // here.
            ViewBindingAdapters.setVisible(titleView, notLoading)
        }
        if (dirtyFlags and 50L != 0L) {
            TextBindingAdapters.setTextIfChanged(subtitleView, subtitle1)
        }
        if (buttonFlags != 0L) {
            ViewBindingAdapters.setVisible(primaryButton, primaryVisible)
            ViewBindingAdapters.setVisible(secondaryButton, secondaryVisible)
        }
    }

    companion object {
        /** Inflates confirmation; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): ConfirmationBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.select_lc_header, root, attachToRoot)
        const val sBindingId: Int = 0
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
