/*
 * Binds an error panel's progress bar, error view and icon button to the loading flag, error
 * dialog model and try-again clicks that it reads from eventModel.uiState.content. Observable
 * changes arrive through onFieldChange, which sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bits are set. While loading, the progress bar shows and the icon button stays visible; otherwise
 * the icon button and error view follow the dialog model's visible flag. A click on the icon
 * button reaches onItemClick, which dismisses stateModel.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.ui.binding.ViewBindingAdapters.setVisible as setVisibleOrGone
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import androidx.databinding.DataBindingComponent
import app.listener.OnItemClickListener as ClickCallback
import app.listener.ClickListenerAdapter
import app.ui.common.OfferComposablesKt
import com.pritatec.core.ui.error.GeneralErrorView
import strategy.automated.preload.PreloadContent
import androidx.databinding.d

class ErrorPanelBinding : IconButtonBinding, ClickCallback {
    // views
    val progressBar: ProgressBar

    val errorView: GeneralErrorView

    val callback3: ClickListenerAdapter

    // variable values
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[3] as ImageButton) {
        ensureBindingComponentIsNotNull(OfferComposablesKt::class.java)
        iconButton.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        progressBar = bindings[1] as ProgressBar
        progressBar.setTag(null)
        errorView = bindings[2] as GeneralErrorView
        errorView.setTag(null)
        setRootTag(root)
        // listeners
        callback3 = ClickListenerAdapter(1, 0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is in each of the masks 0x1b, 0x18, 0x19 and 0x1a, so the next pass rewrites
            // every view; it is also the only bit that attaches the click listener.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Stays true until executeBindings clears the bits set since the last pass.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the loading observable and slot 1 the error field, matching the
            // updateRegistration calls in executeBindings; any other slot reports no change.
            0 -> return onChangeEventModelUiStateContentLoading(observable as ObservableBoolean?, fieldId)
            1 -> return onChangeEventModelUiStateError(observable as NonNullObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeEventModelUiStateContentLoading(
        eventModelUiStateContentLoading: ObservableBoolean?, fieldId: Int
    ): Boolean {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeEventModelUiStateError(
        eventModelUiStateError: NonNullObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // Same rule as for the loading flag: only a whole-field change marks the error bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun onItemClick(v: View, pos: Int) {
        // Every click routed through callback3 lands here whatever pos is; with no stateModel
        // nothing happens.
        stateModel?.dismiss()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var localDialogModelVisible = false
        var localDialogModelV = true
        var loading = false
        var eventModelUiStateContent: PreloadContent? = null
        var eventModelUiStateError: NonNullObservableField<*>? = null
        var dialogModel: DialogModel? = null
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val eventModel = this.eventModel
        // Loading is read and its observable re-registered whenever 0x1, 0x2, 0x8 or 0x10 is set;
        // the derived bit 0x40 (loading) or 0x20 (not loading) then chooses the later branches.
        if (dirtyFlags and 0x1bL != 0L) {
            // read eventModel.uiState.content
            eventModelUiStateContent = eventModel?.uiState?.content
            val eventModelUiStateLoading = eventModelUiStateContent?.loading
            updateRegistration(0, eventModelUiStateLoading)
            loading = eventModelUiStateLoading?.d ?: false
            dirtyFlags = if (loading) {
                dirtyFlags or 0x40L
            } else {
                dirtyFlags or 0x20L
            }
            // The error field is read here only for 0x2, 0x8 or 0x10; a change to loading alone
            // (0x1) skips this and relies on the not-loading branch below.
            if (dirtyFlags and 0x1aL != 0L) {
                // read eventModel.uiState.content.error
                eventModelUiStateError = eventModelUiStateContent?.error
                updateRegistration(1, eventModelUiStateError)
                dialogModel = eventModelUiStateError?.get() as DialogModel?
                localDialogModelVisible = dialogModel?.visible ?: false
            }
        }
        val eventModelUiStateTryAgainClicks = if (dirtyFlags and 0x18L != 0L) {
            eventModelUiStateContent?.tryAgainClicks
        } else {
            null
        }
        // while not loading, the icon button follows the error visibility
        if (dirtyFlags and 0x20L != 0L) {
            // The error and its dialog model are read even when only 0x1 is dirty, so that, for
            // example, loading turning false with visible true shows the icon button.
            if (eventModelUiStateContent != null) {
                eventModelUiStateError = eventModelUiStateContent.error
            }
            updateRegistration(1, eventModelUiStateError)
            if (eventModelUiStateError != null) {
                dialogModel = eventModelUiStateError.get() as DialogModel?
            }
            if (dialogModel != null) {
                localDialogModelVisible = dialogModel.visible
            }
        }
        // localDialogModelV starts as true, so while loading the icon button stays visible; when
        // not loading it takes visible, so loading false with visible false hides it.
        if (dirtyFlags and 0x1bL != 0L) {
            if (!loading) {
                localDialogModelV = localDialogModelVisible
            }
        } else {
            localDialogModelV = false
        }
        if (dirtyFlags and 0x10L != 0L) {
            iconButton.setOnClickListener(this.callback3)
        }
        if (dirtyFlags and 0x1bL != 0L) {
            setVisibleOrGone(iconButton, localDialogModelV)
        }
        // A change to loading alone updates the progress bar and the error view's loading state,
        // but does not enter the 0x1a block, so the error view's model and visibility stay as they
        // were.
        if (dirtyFlags and 0x19L != 0L) {
            setVisibleOrGone(progressBar, loading)
            errorView.setLoading(loading)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            // A null dialog model leaves the last bound model in place, and the error view is
            // hidden because localDialogModelVisible stays false.
            if (dialogModel != null) errorView.bindModel(dialogModel)
            setVisibleOrGone(errorView, localDialogModelVisible)
        }
        if (dirtyFlags and 0x18L != 0L) {
            // A null try-again source keeps whatever listener was set before.
            if (eventModelUiStateTryAgainClicks != null) {
                errorView.setTryAgainClickListener(eventModelUiStateTryAgainClicks)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // mapBindings puts the view with this id at index 4 of the five-slot bindings array.
            sViewsWithIds.put(R.id.iconButton, 4)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
