package com.pritatec.suitability.ui.web

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding2.WebBindingBase
import app.ui.base.BaseBottomSheetDialogFragment
import app.checkout.CheckoutSessionListener as ScreenDependencies
import app.webview.RealSoldaNexCallbacks
import app.webview.SuitabilityWebDependencies
import app.webview.SuitabilityWebLoadAction
import com.pritatec.suitability.R
import app.webview.WebViewModel
import javax.inject.Inject

class SuitabilityWebFragment :
    BaseBottomSheetDialogFragment<WebViewModel, ScreenDependencies>(4, true, false) {

    /** The page's context, config, strings and analytics. */
    @Inject
    lateinit var webPage: SuitabilityWebDependencies

    lateinit var callbacks: RealSoldaNexCallbacks

    /** Created on first access; it starts loading the page's access token at once. */
    internal val viewModel: WebViewModel by viewModels { vmProviderFactory }

    override val analyticsScreenName = "suitability_web_screen"

    override fun isSkipCollapsed(): Boolean = false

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
    ): View = DataBindingUtil.inflate<WebBindingBase>(inflater, R.layout.suitability_web_fragment, container, false).apply {
        webState = this@SuitabilityWebFragment.viewModel
    }.root

    /** The web view's binding; throws before onViewCreated and after onDestroyView. */
    fun requireBinding(): WebBindingBase = binding as WebBindingBase

    override fun onStart() {
        super.onStart()

        // Each access token the view model loads opens the page for it; handled from onStart on.
        val loadPage = SuitabilityWebLoadAction(this, 0)
        addDisposable(viewModel.state.toWebView.subscribe { loadPage(it) })
    }

    private companion object {
        const val KEY_ARGS = "KEY_ARGS"
    }
}
