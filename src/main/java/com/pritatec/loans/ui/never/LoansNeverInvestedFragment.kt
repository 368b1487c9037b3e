/*
 * Shows the loans screen for a user who has never invested, as Compose content driven by a
 * StrategyViewModel built from the navigation arguments. Taps in the content go straight to
 * view-model methods. The view model's request streams are subscribed on each resume and turned
 * into analytics events plus navigation to strategy creation, web tabs or the suitability web
 * flow. When the suitability flow closes or reports a product, the fragment reads the current
 * content state, re-emits the matching creation request where suitability is still required, and
 * reloads through loadingSubject.
 */
package com.pritatec.loans.ui.never

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.account.analytics.CompositeAnalytics
import app.analytics4.AnalyticsTracker
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import di.StrategyViewModelFactory
import app.overview.Content
import app.overview.ManualSuitabilityRequired
import app.overview.RequestDelegateHolder
import app.overview.StrategyViewModel
import app.overview.SuitabilityRequired
import app.suitability.state.SuitabilityRequiredState
import app.webview.RealSoldaNexCallbacks

class LoansNeverInvestedFragment : BaseFragment<BaseViewModel2, RequestDelegateHolder>("loans_never_invested_screen"), RealSoldaNexCallbacks {

    val strategyViewModelFactory: StrategyViewModelFactory
        get() = StrategyViewModelFactory(vmFactory.delegate, LoansNeverInvestedFragmentArgs.fromBundle(requireArguments()).args)

    /** The loans analytics, which the fragment injector sets under this name. */
    lateinit var navigator: CompositeAnalytics

    /** The screen's event tracker over the injected analytics (what DispatchFunction kind 2 logs to). */
    val analytics: AnalyticsTracker get() = AnalyticsTracker(analyticsManager)

    /**
     * Created lazily through strategyViewModelFactory on first access, which needs the fragment's
     * arguments to be in place by then.
     */
    private val viewModel: StrategyViewModel by appViewModels { strategyViewModelFactory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // accountId is passed as null. State is collected from the view model's flow, so the
            // content recomposes on each new state, and retry pushes Unit into loadingSubject to
            // reload.
            setContent {
                NeverInvestedContent(
                    accountId = null,
                    moreDetailsWebArgs = viewModel.moreDetailsWebArgs,
                    selectedExchange = { product ->
                        viewModel.onProductSelected(product)
                    },
                    selectedRealEstate = { product ->
                        viewModel.onRealEstateSelected(product)
                    },
                    retry = {
                        viewModel.loadingSubject.accept(Unit)
                    },
                    state = viewModel.state.collectAsState().value,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each of the five subscriptions is made here and handed to disposeOnPause, tying it to
        // the next pause so that a later resume subscribes again.
        viewModel.strategyRequestsRef
            .subscribe { args ->
                analyticsManager.logEvent(null, "loans_invest_pritatec_tapped")
                findNavigator().openCreateStrategyFragment(args.first, args.second)
            }
            .also {
                disposeOnPause(it)
            }

        viewModel.tabRequestsRef
            .subscribe { args ->
                analyticsManager.logEvent(null, "loans_invest_automated_tapped")
                openWebTab(args)
            }
            .also {
                disposeOnPause(it)
            }

        viewModel.customTabRequestsRef
            .subscribe { args ->
                analyticsManager.logEvent(null, "loans_invest_manual_tapped")
                openWebTab(args)
            }
            .also {
                disposeOnPause(it)
            }

        viewModel.suitabilityRequests
            .subscribe { args -> openSuitabilityWeb(args) }
            .also { disposeOnPause(it) }

        // Unlike the three invest streams, suitability and more-details requests log no analytics
        // event.
        viewModel.moreDetailsRequests
            .subscribe { args -> openWebTab(args) }
            .also { disposeOnPause(it) }
    }

    override fun onSuitabilityClosed() {
        viewModel.loadingSubject.accept(Unit)
    }

    override fun onProductSelected(product: SuitabilityWebProduct) {
        // Only one of the three branches can match. Each acts only if the current state is Content
        // whose field for that product still has the suitability-required type and carries
        // creation args. For example, LOANS_MANUAL with manual being a ManualSuitabilityRequired
        // with non-null createArgs pushes those args onto customTabRequests.
        if (product == SuitabilityWebProduct.LOANS_CORE) {
            val data = viewModel.actionRelayRef.value
            val pritatecState = (data as? Content)?.pritatecStrategy as? SuitabilityRequiredState
            pritatecState?.let {
                val name = it.strategyName
                val args = it.strategyCreationArgs
                if (it.strategyCreationArgs != null) {
                    viewModel.strategyRequests.accept(name to args)
                }
            }
        }

        if (product == SuitabilityWebProduct.LOANS_AUTOMATED) {
            val data = viewModel.actionRelayRef.value
            val automatedState = (data as? Content)?.dradaNor as? SuitabilityRequired
            automatedState?.let {
                val args = it.createArgs
                args?.let {
                    viewModel.tabRequests.accept(args)
                }
            }
        }

        if (product == SuitabilityWebProduct.LOANS_MANUAL) {
            val data = viewModel.actionRelayRef.value
            val manualState = (data as? Content)?.manual as? ManualSuitabilityRequired
            manualState?.let {
                val args = it.createArgs
                args?.let {
                    viewModel.customTabRequests.accept(args)
                }
            }
        }

        // Runs for every product, including ones no branch matched, so the screen always reloads
        // after the suitability flow reports a selection.
        viewModel.loadingSubject.accept(Unit)
    }
}
