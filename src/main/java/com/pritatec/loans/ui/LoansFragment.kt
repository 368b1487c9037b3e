package com.pritatec.loans.ui

import app.account.analytics.CompositeAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.account.distribution.DistributionViewModel
import app.account.distribution.LoansFactoryHolder
import javax.inject.Inject
import app.popup.PopupButton
import account.portfolio.PortfolioViewModel
import account.portfolio.ScreenStateHolder
import retry.RetryDelay
import app.ui.common.showDialog

/**
 * One Compose screen backed by three view models, each built from the account in the navigation
 * args.
 */
class LoansFragment : BaseFragment<BaseViewModel2, LoansDependencies>(
    "loans_screen"
) {

    private val args: LoansFragmentArgs by navArgs()

    /**
     * These must be injected before the view models below are first accessed, because their
     * initializers read these lateinit fields and would throw otherwise.
     */
    @Inject
    lateinit var vmFactoryInvestments: ScreenStateHolder

    @Inject
    lateinit var vmFactoryReturn: LoansFactoryHolder

    @Inject
    lateinit var analytics: CompositeAnalytics

    /**
     * The factory runs only when the view model store has no instance yet, so a recreated fragment
     * keeps the same view model and its account id.
     */
    private val loansViewModel: LoansViewModel by viewModels {
        viewModelFactory {
            initializer {
                val dependencies = getVmFactoryDependencies()
                val id = args.args.account.id
                val stateHolder = dependencies.stateHolder
                // The arguments are positional: the second and third values fill LoansViewModel's
                // repository and mapper parameters.
                LoansViewModel(
                    stateHolder.schedulers.get(),
                    stateHolder.swipeRefresh.get(),
                    stateHolder.addPopup.get(),
                    RetryDelay(),
                    id,
                )
            }
        }
    }

    private val portfolioViewModel: DistributionViewModel by viewModels {
        viewModelFactory {
            initializer {
                val factory = vmFactoryReturn
                val account = args.args.account
                val dependencies = factory.dependencies
                DistributionViewModel(
                    dependencies.stateManager.get(),
                    dependencies.cachedObserver.get(),
                    dependencies.listener.get(),
                    dependencies.swipeRefresh.get(),
                    dependencies.chartUiFactory.get(),
                    dependencies.dateCallbacks.get(),
                    dependencies.dateFormatter.get(),
                    RetryDelay(),
                    account,
                )
            }
        }
    }

    private val investmentsViewModel: PortfolioViewModel by viewModels {
        viewModelFactory {
            initializer {
                val factory = vmFactoryInvestments
                val account = args.args.account
                val state = factory.state
                PortfolioViewModel(
                    state.schedulers.get(),
                    state.tabMapper.get(),
                    state.dashboardData.get(),
                    state.permissionChecker.get(),
                    RetryDelay(),
                    account,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The first composition reads all three view models, which is when they are created.
        setContent {
            LoansScreenContent(
                loansViewModel = loansViewModel,
                portfolioViewModel = portfolioViewModel,
                investmentsViewModel = investmentsViewModel,
                navigateUp = { navigateBack() },
                onInfoClicked = { info ->
                    val activity = requireActivity()
                    showDialog(
                        activity,
                        info.title,
                        info.message,
                        PopupButton(activity.getString(R.string.czechia_restricted_bank_account_details)),
                        null,
                        true,
                        null,
                        false,
                    )
                },
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // This subscribes again on every start and is handed to disposeOnStop, so the toast
        // appears only for refreshSubject emissions while the fragment is started.
        disposeOnStop(
            portfolioViewModel.refreshSubject.subscribe {
                Toast.makeText(requireContext(), R.string.common_not_implemented_yet, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
