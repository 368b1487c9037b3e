package com.pritatec.etfs.ui.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.R
import app.data.api.ApiRequestTransformer
import app.etf.strategy.EtfCreateCallbacks
import app.etf.strategy.EtfCreateClicks
import app.etf.strategy.EtfCreateViewModel
import app.etf.strategy.EtfStrategyProvider
import app.etf.strategy.StrategyDetailsScreen
import app.popup.ActionCallback
import app.popup.NoticeDialogFragment
import app.remote.apiCaller
import app.remote.apiService
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.common.NavigationActions
import app.ui.common.WelcomeUi
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.etfs.network.model.EtfCreatePortfolioRequest
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.product.config.EtfConfig
import etfcreate.ActionEtfCreateFragmentToEtfDashboardFragment
import java.util.concurrent.TimeUnit
import ui.info.InfoModel

/**
 * The ETF portfolio's creation, opened from the ETF landing: the strategies the account may create its portfolio from
 * ([StrategyDetailsScreen]); creating one shows the loading notice until the server has made the portfolio, then
 * opens its dashboard and shows the created message on the notice (a failure closes the notice). The view model is
 * built by [EtfCreateCallbacks] kind 0 from the nav args and the injected factory; kind 1 shows an info dialog.
 */
class EtfCreateFragment : BaseFragment<BaseViewModel, EtfStrategyProvider>() {

    internal val viewModel by viewModels<EtfCreateViewModel> {
        FragmentViewModelInitializer(this, { EtfCreateCallbacks(this, 0)(EtfCreateFragmentArgs.fromBundle(requireArguments())) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val clicks = EtfCreateClicks(
                onInfoClick = { EtfCreateCallbacks(this@EtfCreateFragment, 1)(it as InfoModel) },
                onCreateClick = { strategyId, config -> create(strategyId as String, config as EtfConfig) },
            )
            setContent {
                val state by viewModel.state.collectAsState()
                StrategyDetailsScreen.StrategyDetailsScreen({ findNavController().navigateUp() }, state, clicks)
            }
        }

    /** Creates the portfolio from the strategy (within 30 seconds), then opens its dashboard with the product config. */
    private fun create(strategyId: String, config: EtfConfig) {
        val loadingDialog = NoticeDialogFragment()
        loadingDialog.arguments = Bundle().apply { putString("KEY_LOADING_TEXT", "") }
        WelcomeUi.showDialog(loadingDialog, requireActivity().supportFragmentManager)
        val model = viewModel
        val repository = model.repository
        val api = repository.apiClient
        repository.session.getAccessTokenSingle()
            .flatMap { token ->
                api.apiCaller.transformSingle(api.apiService.createPortfolio(api.apiCaller.clientHeader(),
                    ApiRequestTransformer.bearer(token), EtfCreatePortfolioRequest(strategyId)))
            }
            .onErrorResumeNext { repository.globalErrorHandler.handleSingleError(it) }
            .timeout(30L, TimeUnit.SECONDS, model.schedulers.io())
            .subscribeOn(model.schedulers.io())
            .observeOn(model.schedulers.mainThread())
            .subscribe({
                NavigationActions.navigate(findNavController(), ActionEtfCreateFragmentToEtfDashboardFragment(EtfsDashboardArgs(model.args.accountId, config)))
                loadingDialog.show(getString(R.string.etf_portfolio_created))
            }, { ActionCallback(loadingDialog, 1)() })
            .also { model.addDisposable(it) }
    }
}
