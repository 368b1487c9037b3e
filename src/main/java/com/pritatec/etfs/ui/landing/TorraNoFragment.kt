package com.pritatec.etfs.ui.landing

import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.webview.RealSoldaNexCallbacks
import com.pritatec.etfs.ui.create.EtfCreateArgs
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import landing.EtfsLandingContent
import torrano.Clicks
import torrano.LandingActionHandler
import torrano.TorraNoPresenter
import landing.EtfsLandingState

class TorraNoFragment : BaseFragment<BaseViewModel2, EtfsLandingState>(
    "etfs_landing_screen"
), RealSoldaNexCallbacks {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: AnalyticsTracker

    private val viewModel by viewModels<TorraNoPresenter> {
        FragmentViewModelInitializer(this, { LandingActionHandler(this, 0)(TorraNoFragmentArgs.fromBundle(requireArguments())) })
    }

    /**
     * Retry reuses the refresh stream that product selection also drives.
     */
    override fun onRetry() {
        viewModel.refreshClicks.onNext(Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // Get started opens the creation (handler kind 2) or the suitability sheet (kind 3).
            EtfsLandingContent(viewModel, Clicks(LandingActionHandler(this, 2), LandingActionHandler(this, 3)))
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each resume creates a new subscription and hands it to
        // disposeOnPause.
        // A completed suitability asks for the creation, which opens once the sheet has gone
        // (handler kind 1 posts it 200 ms later).
        viewModel.createClickStream
            .subscribe { args ->
                LandingActionHandler(this, 1)(args)
            }
            .disposeOnPause()
    }

    /**
     * Every selection triggers a refresh. Only the ETFS product also starts creation, using the
     * accountId from the landing args.
     */
    override fun onProductSelected(product: SuitabilityWebProduct) {
        viewModel.refreshClicks.onNext(Unit)
        if (product == SuitabilityWebProduct.ETFS) {
            viewModel.createClicks.onNext(EtfCreateArgs(viewModel.landingArgs.accountId))
        }
    }
}
