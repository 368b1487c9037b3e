package com.pritatec.cash.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import cash.CashViewModel
import injection.ViewModelFactory
import javax.inject.Inject
import melvito.MelviToDashboardBinding
import app.dashboard.mapping.MelviToDashboardViewModel

internal class MelviToDashboardFragment : BaseFragment<BaseViewModel, MelviToDashboardBinding>(
    screenName = "smart_cash_dashboard_screen"
) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * viewModelFactory is read only when dashboardViewModel is first accessed, so injection must
     * finish before the composition first reads it.
     */
    private val dashboardViewModel: MelviToDashboardViewModel by viewModels(
        factoryProducer = { viewModelFactory.create(this) }
    )

    /**
     * The default factory builds CashViewModel for this fragment only, not the activity, so it is
     * not shared with other screens.
     */
    val cashViewModel: CashViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            MelviToDashboardContent(
                dashboardViewModel = dashboardViewModel,
                cashViewModel = cashViewModel
            )
        }
    }
}
