/*
 * Runs one Garsavex verification screen. On a fresh create it reads the stored session, has the
 * interactor create a Garsavex session from it, and reports start, success and failure to
 * GarsavexViewModel, with the request wrapped by the loading transformer. The view is a
 * GeneralErrorBinding bound to that view model, and view-model events are handed back to this
 * fragment while it is started. The result comes back through onActivityResult under request code
 * 8283, where the status and error extras are parsed and every outcome closes the screen.
 */
package com.pritatec.garsavex.ui.garsavex

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.common.loadingTransformer
import app.ui.common.withLoading
import app.garsavex.GeneralErrorBinding
import app.branovio.GarsavexViewModel
import com.pritatec.core.utils.ext.postDelayedSafely
import javax.inject.Inject
import logging.Logger
import garsavex.GarsavexErrorType
import garsavex.GarsavexResult
import garsavex.GarsavexResultExtras
import garsavex.GarsavexStatus

class GarsavexFragment : BaseDialogFragment2("garsavex_screen", slideDirection = SlideDirection.FADE) {

    val viewModel: GarsavexViewModel by viewModels(factoryProducer = { vmProviderFactory })

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start creates a Garsavex session. When restored from saved state, the screen
        // closes after 1000 ms instead of starting another one.
        if (savedInstanceState == null) {
            val garsavexViewModel = viewModel
            val interactor = garsavexViewModel.interactor
            // Errors from reading the session or from creating the Garsavex session go to
            // interactor.onSessionError, whose own Single takes their place, so doOnError below
            // only sees errors that onSessionError emits.
            val session = interactor.sessionRepository.getSession()
                .flatMap { interactor.createGarsavexSession(it) }
                .onErrorResumeNext { interactor.onSessionError(it) }
            val disposable = session
                .subscribeOn(garsavexViewModel.schedulers.io())
                .observeOn(garsavexViewModel.schedulers.main())
                .doOnSubscribe { garsavexViewModel.onVerificationStarted() }
                .doAfterSuccess { garsavexViewModel.onVerificationFinished(it) }
                .doOnSuccess { garsavexViewModel.onSessionCreated(it) }
                .doOnError { garsavexViewModel.onSessionFailed(it) }
                .withLoading(loadingTransformer(garsavexViewModel.state.loading, garsavexViewModel.loadingCounter))
                .subscribe()
            // The subscription is registered with the view model rather than through
            // disposeOnStop, so onStop does not cut it.
            garsavexViewModel.addDisposable(disposable)
        } else {
            postDelayedSafely(1000) { navigateBack() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return GeneralErrorBinding.inflate(inflater).apply {
            viewModel = this@GarsavexFragment.viewModel
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart and disposing on stop means events are consumed only while the
        // fragment is started.
        viewModel.state.events.subscribe { event -> event.consumeEvent(this) }.disposeOnStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8283) {
            // The error type is only read for a failed verification
            val result = data?.getStringExtra(GarsavexResultExtras.STATUS)?.let { statusName ->
                val status = GarsavexStatus.valueOf(statusName)
                // Example: STATUS "ERROR" with no ERROR extra gives GarsavexResult(ERROR,
                // UNKNOWN_ERROR), while STATUS "COMPLETED" gives a null error.
                val error = if (status == GarsavexStatus.ERROR) {
                    data.getStringExtra(GarsavexResultExtras.ERROR)?.let { GarsavexErrorType.valueOf(it) }
                        ?: GarsavexErrorType.UNKNOWN_ERROR
                } else {
                    null
                }
                GarsavexResult(status, error)
            }
            // A null intent or a missing STATUS extra leaves result null, so nothing is logged and
            // the screen stays open.
            if (result != null) {
                when (result.status) {
                    GarsavexStatus.COMPLETED -> garsavexCompleted()
                    GarsavexStatus.CANCELED -> garsavexCanceled()
                    GarsavexStatus.ERROR -> garsavexTerminatedWithError(result.error)
                }
            }
        }
    }

    private fun garsavexCompleted() {
        // Only completion is reported to analytics; cancel and error just close the screen.
        analytics.tracker.logEvent(null, "garsavex_done")
        navigateBack()
    }

    private fun garsavexCanceled() {
        navigateBack()
    }

    private fun garsavexTerminatedWithError(error: GarsavexErrorType?) {
        Logger.e("Verification error occurred: $error")
        navigateBack()
    }
}
