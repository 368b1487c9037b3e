/*
 * Binds the view model's state to a progress bar and an error view. Observable fields set bits in
 * mDirtyFlags, and executeBindings takes and clears those bits and updates only the views they
 * affect. The error field and the loading flag are observed through registrations 0 and 1, so a
 * change to either reaches onFieldChange, which sets bit 1 or bit 2 and asks the base class for a
 * rebind. The progress bar shows only while loading and while no error is visible.
 */
package app.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import app.ui.common.OfferComposablesKt
import app.upload.documents.UploadDocumentsState
import app.ui.binding.ViewBindingAdapters
import com.pritatec.core.ui.error.GeneralErrorView
import errors.ErrorState
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.databinding.d

class ErrorViewBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent,
    view: View,
    bindings: Array<Any?>
) : ErrorViewBinding(bindingComponent, view, bindings[3] as WebView) {

    /**
     * Bit 1 marks the error field, 2 the loading flag and 16 a full rebind; bits 0x20 and 0x40 are
     * set only on the local copy in executeBindings.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val wrapperContent: GeneralErrorView

    /**
     * mapBindings finds four views; the WebView at index 3 comes from the id listed in
     * sViewsWithIds.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds))

    init {
        ensureBindingComponentIsNotNull(OfferComposablesKt::class.java)
        (bindings[0] as FrameLayout).setTag(null)
        progressBar = bindings[1] as ProgressBar
        progressBar.setTag(null)
        wrapperContent = bindings[2] as GeneralErrorView
        wrapperContent.setTag(null)
        setRootTag(view)
        // Schedules the first binding pass.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because bit 16 is part of every mask that executeBindings
            // tests.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the error field and 1 the loading flag, matching the updateRegistration calls;
     * only fieldId 0 marks them dirty, and returning true asks for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                        return true
                    }
                }
            }
        } else {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    // Pushes the view model state into the progress bar and the error view.
    public override fun executeBindings() {
        // Flags are taken and zeroed under the lock, so changes made during binding set new bits
        // for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val stateFlags = dirtyFlags and 0x1bL
        var loading: ObservableBoolean? = null
        var state: UploadDocumentsState? = null
        var progressVisible = false
        var errorField: NonNullObservableField<*>? = null
        var errorState: ErrorState? = null
        var errorVisible: Boolean
        val tryAgainAction: PublishSubject<Any?>?
        val isLoading: Boolean
        if (stateFlags != 0L) {
            state = viewModel?.state
            // The error field is re-read and re-registered only when bit 1, 8 or 16 is set.
            if ((dirtyFlags and 0x19L) != 0L) {
                errorField = state?.errorState
                updateRegistration(0, errorField)
                errorState = errorField?.r() as ErrorState?
                errorVisible = errorState?.visible ?: false
            } else {
                errorVisible = false
            }
            tryAgainAction = if ((dirtyFlags and 0x18L) != 0L && state != null) state.tryAgainAction else null
            if (state != null) {
                loading = state.loading
            }
            updateRegistration(1, loading)
            isLoading = loading?.d ?: false
            if (stateFlags != 0L) {
                // Records the loading result as bit 0x40 or 0x20. For flags 2 with loading true,
                // the first error block is skipped and 0x40 is added, so the block below reads
                // errorVisible and the progress bar shows only if it is false.
                dirtyFlags = if (isLoading) dirtyFlags or 0x40L else dirtyFlags or 0x20L
            }
        } else {
            errorVisible = false
            isLoading = false
            tryAgainAction = null
        }
        val errorHidden: Boolean
        if ((dirtyFlags and 0x40L) != 0L) {
            if (state != null) {
                errorField = state.errorState
            }
            updateRegistration(0, errorField)
            if (errorField != null) {
                errorState = errorField.r() as ErrorState?
            }
            if (errorState != null) {
                errorVisible = errorState.visible
            }
            errorHidden = !errorVisible
        } else {
            errorHidden = false
        }
        val visibilityFlags = dirtyFlags and 0x1bL
        // Progress is visible only while loading and while no error is visible; otherwise it stays
        // false.
        if (visibilityFlags != 0L && isLoading) {
            progressVisible = errorHidden
        }
        if (visibilityFlags != 0L) {
            ViewBindingAdapters.setVisible(progressBar, progressVisible)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            wrapperContent.setLoading(isLoading)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // A null error state leaves the view's previous state in place, but the view is still
            // hidden because errorVisible is false.
            if (errorState != null) {
                wrapperContent.setErrorState(errorState)
            }
            ViewBindingAdapters.setVisible(wrapperContent, errorVisible)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // A null action leaves the existing listener in place.
            if (tryAgainAction != null) {
                wrapperContent.setTryAgainClickListener(tryAgainAction)
            }
        }
    }

    /**
     * Any remaining bit means a binding pass is still due.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps this view id to binding slot 3.
            sViewsWithIds.put(2131363820, 3)
        }
    }
}
