/*
 * Drives an action-bar screen's views from a view model's viewState: a content error and a content
 * loading flag decide whether the progress bar, the error view or the form views are visible, and
 * a confirm loading flag drives the action button's loading state. Changes from the three observed
 * fields set bits in mDirtyFlags. executeBindings snapshots and clears them, re-registers
 * listeners on the current fields, derives extra local bits from content loading, and updates only
 * the views those bits touch. Clicks from the back and action buttons come back through
 * onItemClick: back notifies the listener, and action sends the edited strategy through the
 * repository.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import androidx.databinding.DataBindingComponent
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.strategy.DradaNorRepository
import app.strategy2.Confirm as ConfirmState
import app.strategy2.Content as ContentState
import app.strategy2.State as ScreenState
import app.strategy2.ViewModelActions
import app.ui.common.BindingAdapters
import app.ui.common.UiComponents as LinkTextBindings
import logging.Logger
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toCreationDradaNorBody
import Te.*
import androidx.databinding.d

class DradaNorBinding2 : ActionBarBinding, OnItemClickListener {

    /**
     * Starts with every bit set, and the constructor's invalidateAll() narrows it to 0x20. Bits: 0x1 content
     * error, 0x2 content loading, 0x4 confirm loading, 0x20 full rebind. 0x40 to 0x200 only live
     * in the local copy inside s().
     */
    var mDirtyFlags = -1L
    val progressBar: ProgressBar
    val errorView: GeneralErrorView
    val overlay: View
    val submitClickListener: ClickListenerAdapter
    val closeClickListener: ClickListenerAdapter

    constructor(bindingComponent: DataBindingComponent, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)) {
    }
    /**
     * Index map: root 0, progress bar 1, error view 2, back button 3, overlay 4, background 5,
     * title 6, action button 7; slot 8 is found through sViewsWithIds and kept in no field.
     */
    private constructor(bindingComponent: DataBindingComponent, root: View,
                        bindings: Array<Any?>) : super(bindingComponent, root,
        bindings[5] as View, bindings[3] as ImageButton, bindings[7] as PreloaderButton, bindings[6] as TextView
    )  {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        background.setTag(null)
        backButton.setTag(null)
        actionButton.setTag(null)
        titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar = bindings[1] as ProgressBar
        progressBar.setTag(null)
        errorView = bindings[2] as GeneralErrorView
        errorView.setTag(null)
        overlay = bindings[4] as View
        overlay.setTag(null)
        setRootTag(root)
        // Each adapter passes its first argument to onItemClick as the variant; the instances are
        // fixed, so setting them once per full rebind is enough.
        submitClickListener = ClickListenerAdapter(2, 0, this)
        closeClickListener = ClickListenerAdapter(1, 0, this)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20, which lies inside every mask in
                // executeBindings except 0x240, whose bits are derived during the pass itself.
                mDirtyFlags = 0x20L
        }
        requestRebind()
    }

	override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags == 0L) {
                    return false
                }
        }
        return true
    }

	/**
	 * Local ids follow the updateRegistration calls in executeBindings: 0 content error, 1 content
	 * loading, 2 confirm loading; each handler sets its bit only for fieldId 0, the whole-object
	 * change.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewStateContentError(`object` as NonNullObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelViewStateContentLoading(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelViewStateConfirmLoading(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelViewStateContentError(ViewModelViewStateContentError: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelViewStateContentLoading(ViewModelViewStateContentLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelViewStateConfirmLoading(ViewModelViewStateConfirmLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    // 1: back button, 2: action button
    override fun onItemClick(v: View, variant: Int) {
        when(variant) {
            1 -> {
                val listener = this.listener
                // Without a listener the back click is dropped; the fragment asks before dropping changes.
                if (listener != null) {
                    listener.onPageReset()
                }
            }
            2 -> {
                // A null itemModel makes the action click do nothing.
                val itemModel = this.itemModel
                if (itemModel != null) {
                    val strategyId = itemModel.args.strategyId
                    // The cast is to a non-null type, so a null or different model in
                    // creationState throws here. The same holds for the repository cast below.
                    val creation: DradaNorBody.Creation =
                        (itemModel.creationState.get() as DradaNorCreationModel).toCreationDradaNorBody()
                    val repository = itemModel.dradaNorRepository as DradaNorRepository
                    // The edited strategy is sent with the session's token; failures go to the global error handler.
                    val request: io.reactivex.rxjava3.core.Single<*> = repository.updateStrategy(strategyId, creation)
                    val schedulers = itemModel.schedulers
                    val scheduled = request.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                    // Progress shows from the subscription until the request ends; success refreshes the strategy
                    // screens and closes the sheet.
                    val withSubscribe = scheduled.doOnSubscribe { ViewModelActions(itemModel, 2)(it) }
                    // doFinally runs after success, error or disposal, so the confirm loading flag
                    // is cleared even when the request fails or is dropped.
                    val withViewModel = withSubscribe.doFinally { itemModel.viewState.confirm.loading.set(false) }
                    val withResult = withViewModel.doOnSuccess { ViewModelActions(itemModel, 3)(it) }
                    val disposable: io.reactivex.rxjava3.disposables.Disposable =
                        withResult.subscribe({}, { Logger.error(it, "Strategy update failed DradaNorEditViewModel") })
                    // The model holds the subscription rather than this binding.
                    itemModel.addDisposable(disposable)
                    return
                }
            }
        }
    }

	override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
        }
        val itemModel = this.itemModel
        var contentVisible = false
        var confirmMessage: String?
        var confirmLoading: Boolean
        var confirmEnabled: Boolean
        var content: ContentState?
        var contentError: NonNullObservableField<*>?
        var errorModel: DialogModel?
        var errorShown: Boolean
        var contentLoading: Boolean
        var contentNotLoading: Boolean
        var tryAgainClicks: io.reactivex.rxjava3.subjects.PublishSubject<Any>?
        if ((dirtyFlags and 0x37L) != 0L) {
            val viewState: ScreenState?
            if (itemModel != null) {
                viewState = itemModel.viewState
            } else {
                viewState = null
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val confirm: ConfirmState?
                if (viewState != null) {
                    confirm = viewState.confirm
                } else {
                    confirm = null
                }
                // The message is read only on 0x10 or 0x20; a confirm-loading change alone (0x4)
                // leaves it null, and the title block under 0x30 is skipped too.
                if ((dirtyFlags and 0x30L) != 0L && confirm != null) {
                    confirmMessage = confirm.message
                } else {
                    confirmMessage = null
                }
                val confirmLoadingField: ObservableBoolean?
                if (confirm != null) {
                    confirmLoadingField = confirm.loading
                } else {
                    confirmLoadingField = null
                }
                updateRegistration(2, confirmLoadingField)
                if (confirmLoadingField != null) {
                    confirmLoading = confirmLoadingField.d
                } else {
                    confirmLoading = false
                }
                // Example: confirm.loading becomes true, bit 0x4 is set, confirmLoading is true
                // and confirmEnabled false, so the action button gets setLoadingState(false, true,
                // label) while the title and content views are left alone.
                confirmEnabled = !confirmLoading
            } else {
                confirmMessage = null
                confirmLoading = false
                confirmEnabled = false
            }
            val contentFlags = dirtyFlags and 0x33L
            if (contentFlags != 0L) {
                if (viewState != null) {
                    content = viewState.content
                } else {
                    content = null
                }
                // The error is read here only for bit 0x1 or a full-change bit; a content-loading
                // change alone leaves it null, and it is fetched again further down if content is
                // not loading.
                if ((dirtyFlags and 0x31L) != 0L) {
                    if (content != null) {
                        contentError = content.error
                    } else {
                        contentError = null
                    }
                    updateRegistration(0, contentError)
                    if (contentError != null) {
                        errorModel = contentError.get() as DialogModel?
                    } else {
                        errorModel = null
                    }
                    if (errorModel != null) {
                        errorShown = errorModel.visible
                    } else {
                        errorShown = false
                    }
                } else {
                    contentError = null
                    errorModel = null
                    errorShown = false
                }
                val contentLoadingField: ObservableBoolean?
                if (content != null) {
                    contentLoadingField = content.loading
                } else {
                    contentLoadingField = null
                }
                updateRegistration(1, contentLoadingField)
                if (contentLoadingField != null) {
                    contentLoading = contentLoadingField.d
                } else {
                    contentLoading = false
                }
                if (contentFlags != 0L) {
                    // These local bits record the loading outcome for later steps: 0x40 and 0x200
                    // mean content is not loading, 0x80 and 0x100 that it is; only 0x40 and 0x200
                    // are tested after this point.
                    dirtyFlags = if (contentLoading) dirtyFlags or 128L else dirtyFlags or 64L
                }
                contentNotLoading = !contentLoading
                if ((dirtyFlags and 0x33L) != 0L) {
                    if (!contentLoading) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                if ((dirtyFlags and 0x30L) != 0L && content != null) {
                    tryAgainClicks = content.tryAgainClicks
                } else {
                    tryAgainClicks = null
                }
            } else {
                content = null
                tryAgainClicks = null
                contentError = null
                errorModel = null
                errorShown = false
                contentLoading = false
                contentNotLoading = false
            }
        } else {
            content = null
            tryAgainClicks = null
            confirmMessage = null
            contentError = null
            errorModel = null
            confirmLoading = false
            confirmEnabled = false
            errorShown = false
            contentLoading = false
            contentNotLoading = false
        }
        val noError: Boolean
        // When content is not loading, the error is read again even if the first read was skipped,
        // because noError needs errorShown; re-registering id 0 keeps the error listener on the
        // current field.
        if ((dirtyFlags and 0x240L) != 0L) {
            if (content != null) {
                contentError = content.error
            }
            updateRegistration(0, contentError)
            if (contentError != null) {
                errorModel = contentError.get() as DialogModel?
            }
            if (errorModel != null) {
                errorShown = errorModel.visible
            }
            if ((dirtyFlags and 0x200L) != 0L) {
                noError = !errorShown
            } else {
                noError = false
            }
        } else {
            noError = false
        }
        val visibilityFlags = dirtyFlags and 0x33L
        val backVisible: Boolean
        // Example: loading false with no visible error gives contentVisible true and backVisible
        // false; loading true hides the content views and shows back and the progress bar; loading
        // false with a visible error hides the content and shows back and the error view.
        if (visibilityFlags != 0L) {
            backVisible = if (contentLoading) true else errorShown
            if (contentNotLoading) {
                contentVisible = noError
            }
        } else {
            backVisible = false
        }
        if (visibilityFlags != 0L) {
            BondUtils.setVisibleOrGone(background, contentVisible)
            BondUtils.setVisibleOrGone(backButton, backVisible)
            BondUtils.setVisibleOrGone(actionButton, contentVisible)
            BondUtils.setVisibleOrGone(titleText, contentVisible)
            BondUtils.setVisibleOrGone(overlay, contentVisible)
        }
        // Listeners are attached only on a full rebind, since both adapters are fixed vals.
        if ((dirtyFlags and 0x20L) != 0L) {
            backButton.setOnClickListener(closeClickListener)
            actionButton.setOnClickListener(submitClickListener)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // The label is looked up from resources on each confirm pass and passed along with the
            // enabled and loading states.
            val text = actionButton.getResources().getString(2132017692)
            actionButton.setLoadingState(confirmEnabled, confirmLoading, text)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            LinkTextBindings.setLinkifiedText(titleText, confirmMessage, null)
            // A null tryAgainClicks leaves whatever listener the error view already has.
            if (tryAgainClicks != null) {
                @Suppress("UNCHECKED_CAST") errorView.setTryAgainClickListener(tryAgainClicks as events.ClickSink)
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            BondUtils.setVisibleOrGone(progressBar, contentLoading)
            errorView.setLoading(contentLoading)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // A null error model skips bindModel, keeping the view's previous content, while
            // visibility follows errorShown, which is false in that case.
            if (errorModel != null) {
                errorView.bindModel(errorModel)
            }
            BondUtils.setVisibleOrGone(errorView, errorShown)
        }
    }

    companion object {
        /**
         * Maps fragmentContainerView to slot 8 so mapBindings can locate that view by its id.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.fragmentContainerView, 8)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
