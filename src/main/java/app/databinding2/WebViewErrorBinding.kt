/*
 * Drives the loader and the error panel around a web view from a WebViewModel's state. An error
 * field holding a DialogModel and a loading flag are watched in slots 0 and 1. The progress bar
 * shows only while loading with no visible error. The error view takes its visibility from the
 * dialog model, receives that model and the loading flag, and gets the state's try-again click
 * sink on full rebinds.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import androidx.databinding.DataBindingComponent
import app.ui.common.OfferComposablesKt
import app.webview.State as ViewState
import app.webview.WebViewModel
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.suitability.BR
import com.pritatec.suitability.R
import events.ClickSink

/**
 * The view at mapped index 3 goes to the base class as its WebView. The other three are read in
 * init.
 */
class WebViewErrorBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : WebBindingBase(
    bindingComponent, view, os[3] as WebView?
) {
    val progressBar: ProgressBar
    val errorView: GeneralErrorView
    /**
     * Starts at -1 (every bit set), but init replaces it with 0x10 through invalidateAll.
     */
    var dirtyFlags: Long = -1

    init {
        // Throws during construction if no binding component was passed.
        ensureBindingComponentIsNotNull(OfferComposablesKt::class.java)
        (os[0] as FrameLayout).setTag(null)
        progressBar = os[1] as ProgressBar
        progressBar.setTag(null)
        errorView = os[2] as GeneralErrorView
        errorView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps four views, with viewIdMap placing the webwidget_view_loader id at index 3.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap)
    )

    /**
     * 0x10 is in every mask of executeBindings, so this forces a full reapply.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeWebStateStateError(
                obj as NonNullObservableField<*>?,
                fieldId
            )
            1 -> return onChangeWebStateStateLoading(
                obj as ObservableBoolean?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeWebStateStateError(
        webStateStateError: NonNullObservableField<*>?,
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

    private fun onChangeWebStateStateLoading(webStateStateLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // Bit 0x1 follows the error field, 0x2 the loading flag, 0x10 requests a full rebind.
    public override fun executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving during the pass marks
        // the field again for the next one.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val webVm: WebViewModel? = this.webState
        var webStateStateLoading: ObservableBoolean? = null
        var webState: ViewState? = null
        var webVmWidgetErrorLoadingTryAgainClicksErrorDialogModelVisible = false
        var webStateStateError: NonNullObservableField<*>? = null
        var webVmWidgetErrorDialogModel: DialogModel? = null
        var appDialogModelVisible = false
        var webVmWidgetErrorLoadingTryAgainClicks: ClickSink? = null
        var webStateStateLoadingBoolean = false
        if ((dirtyFlags and 0x1bL) != 0L) {
            if (webVm != null) {
                webState = webVm.state
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                webStateStateError = if (webState != null) webState.error else null
                // Registering slot 0 moves the error listener to the current field object, or
                // drops it when the state is null.
                updateRegistration(0, webStateStateError)
                webVmWidgetErrorDialogModel = webStateStateError?.get() as DialogModel?
                if (webVmWidgetErrorDialogModel != null) appDialogModelVisible =
                    webVmWidgetErrorDialogModel.visible
            }
            if ((dirtyFlags and 0x18L) != 0L && webState != null) {
                @Suppress("UNCHECKED_CAST")
                webVmWidgetErrorLoadingTryAgainClicks = webState.tryAgainClicks as ClickSink
            }
            // The loading flag is registered on every pass that reaches this block, so its changes
            // keep arriving as bit 0x2.
            webStateStateLoading = if (webState != null) webState.loading else null
            updateRegistration(1, webStateStateLoading)
            webStateStateLoadingBoolean = if (webStateStateLoading != null) webStateStateLoading.get() else false
            if ((dirtyFlags and 0x1bL) != 0L) {
                // Local bit 0x40 marks loading and 0x20 not loading. Only 0x40 is read below.
                dirtyFlags = if (webStateStateLoadingBoolean) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
        }
        var webStateStateErrorDialogModelVisible = false
        // While loading, the error model is read again even if only loading changed. The
        // progress-bar choice needs the error's visibility, and the 0x19 branch may not have run.
        if ((dirtyFlags and 0x40L) != 0L) {
            if (webState != null) {
                webStateStateError = webState.error
            }
            updateRegistration(0, webStateStateError)
            if (webStateStateError != null) {
                webVmWidgetErrorDialogModel = webStateStateError.get() as DialogModel?
            }
            if (webVmWidgetErrorDialogModel != null) appDialogModelVisible =
                webVmWidgetErrorDialogModel.visible
            webStateStateErrorDialogModelVisible = !appDialogModelVisible
        }
        val loaderFlags = dirtyFlags and 0x1bL
        // Example: loading with the error hidden shows the bar. Loading with the error visible, or
        // not loading at all, hides it.
        if (loaderFlags != 0L && webStateStateLoadingBoolean) {
            webVmWidgetErrorLoadingTryAgainClicksErrorDialogModelVisible = webStateStateErrorDialogModelVisible
        }
        if (loaderFlags != 0L) {
            BondUtils.setVisibleOrGone(progressBar, webVmWidgetErrorLoadingTryAgainClicksErrorDialogModelVisible)
        }
        // The error view is told about loading on bit 0x2 or a full rebind.
        if ((dirtyFlags and 0x1aL) != 0L) {
            errorView.setLoading(webStateStateLoadingBoolean)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // A null model leaves the last bound model in place but still hides the view, because
            // visibility then defaults to false.
            if (webVmWidgetErrorDialogModel != null) {
                errorView.bindModel(webVmWidgetErrorDialogModel)
            }
            BondUtils.setVisibleOrGone(errorView, appDialogModelVisible)
        }
        // The try-again sink is attached only on full rebinds. A new state object needs
        // invalidateAll to attach its sink.
        if ((dirtyFlags and 0x18L) != 0L) {
            if (webVmWidgetErrorLoadingTryAgainClicks != null) {
                errorView.setTryAgainClickListener(webVmWidgetErrorLoadingTryAgainClicks)
            }
        }
    }

    companion object {
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.webwidget_view_loader, 3)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
