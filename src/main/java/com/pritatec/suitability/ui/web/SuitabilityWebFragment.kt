package com.pritatec.suitability.ui.web

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseBottomSheetDialogFragment
import screen.ScreenDependencies
import suitabilitybinding.ViewWebLoadingBinding
import app.webview.RealSoldaNexCallbacks
import webview.SuitabilityWebCloseAction
import app.webview.SuitabilityWebLoadAction
import webview.SuitabilityWebMarkerAction
import webview.SuitabilityWebSuccessAction
import webview.SuitabilityWebViewModelFactory
import app.webview.WebViewModel
import javax.inject.Inject

class SuitabilityWebFragment :
    BaseBottomSheetDialogFragment<WebViewModel, ScreenDependencies>(4, true, false) {

    @Inject
    lateinit var viewModelFactory: SuitabilityWebViewModelFactory

    lateinit var callbacks: RealSoldaNexCallbacks

    /**
     * Created on first access, which reads args, so the arguments must already hold KEY_ARGS or
     * this throws.
     */
    internal val viewModel: WebViewModel by viewModels { viewModelFactory.create(args) }

    override val analyticsScreenName = "suitability_web_screen"

    override val skipCollapsed: Boolean
        get() = false

    val args: SuitabilityWebArgs
        get() {
            val bundle = requireArguments()
            // The typed lookup is only available from API 33 on
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_ARGS, SuitabilityWebArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_ARGS) as? SuitabilityWebArgs
            }
            // A missing or differently typed entry fails immediately instead of leaving args null.
            return parcelable ?: throw IllegalArgumentException("Parcelable with key=$KEY_ARGS not found.")
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is the parent fragment if there is one, otherwise the activity. It must
        // implement the callbacks, or attaching fails.
        val parent = parentFragment ?: activity
        callbacks = parent as? RealSoldaNexCallbacks
            ?: throw ClassCastException("$parent must implement ${RealSoldaNexCallbacks::class}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewWebLoadingBinding.inflate(inflater, container, false).apply {
        viewModel = this@SuitabilityWebFragment.viewModel
    }.root

    override fun onStart() {
        super.onStart()

        // Actions are handled only from onStart on. Any action type not listed here is ignored.
        addDisposable(
            viewModel.actionDispatcher.actions.subscribe { action ->
                when (action) {
                    is SuitabilityWebLoadAction -> {
                        callbacks.onSuitabilityWebUrlLoaded(action)
                    }
                    is SuitabilityWebCloseAction -> {
                        // Closing only dismisses the sheet; no callback is notified.
                        dismiss()
                    }
                    is SuitabilityWebSuccessAction -> {
                        callbacks.onSuitabilityCompleted(action)
                    }
                    is SuitabilityWebMarkerAction -> {
                        callbacks.onMarkerAction(action)
                    }
                }
            }
        )
    }

    private companion object {
        const val KEY_ARGS = "KEY_ARGS"
    }
}
