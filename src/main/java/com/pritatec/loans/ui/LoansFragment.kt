/*
 * Hosts the loans screen in Compose and builds three view models on demand from injected holders.
 * The holders keep their providers untyped, so each value is cast to the constructor's parameter
 * type with provided(). Each initializer reads injected lateinit fields and navigation args, so it
 * only works after injection and once arguments are attached. The loans view model gets only the
 * account id, while the other two get the whole account. While the fragment is started, refresh
 * events from the distribution view model show a not-implemented toast.
 */
package com.pritatec.loans.ui

import app.account.analytics.CompositeAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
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
import app.ui.common.showConfirmationDialog as showDialog
import app.dispatch4.AppInfo
import account.portfolio.InvestmentsTabMapper
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.account.distribution.ChartUiFactory
import app.account.analytics.DateCallbacks
import account.ui.mapping.DateFormatter
import app.invest.breakdown.InvestmentRepository
import app.portfolio.api2.PortfolioRepository
import app.scheduler.SchedulerProvider
import ui.info.InfoModel
import javax.inject.Provider

class LoansFragment : BaseFragment<BaseViewModel2, LoansDependencies>(
    "loans_screen"
) {

    /**
     * Read lazily from the fragment's arguments, so the account is only fetched when a view model
     * initializer runs.
     */
    private val args: LoansFragmentArgs by navArgs()

    /**
     * Supplies the providers for PortfolioViewModel; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vmFactoryInvestments: ScreenStateHolder

    /**
     * Supplies the providers for DistributionViewModel through its dependencies field.
     */
    @Inject
    lateinit var vmFactoryReturn: LoansFactoryHolder

    @Inject
    lateinit var analytics: CompositeAnalytics

    /**
     * The initializer runs once per ViewModelStore, so later config changes reuse the same
     * LoansViewModel and its already started load.
     */
    @JvmField
    val loansViewModel = viewModels<LoansViewModel> {
        viewModelFactory {
            initializer {
                val dependencies = vmFactory
                val id = args.args.account.id
                val stateHolder = dependencies.stateHolder
                // Arguments must match the constructor order: schedulers, repository, formatter
                // holder, retry delay, id. If a provider holds the wrong type, construction fails
                // with ClassCastException.
                LoansViewModel(
                    stateHolder.navigationProvider.provided<SchedulerProvider>(),
                    stateHolder.secondProvider.provided<PortfolioRepository>(),
                    stateHolder.thirdProvider.provided<LoansFormatterHolder>(),
                    RetryDelay(),
                    id,
                )
            }
        }
    } as ViewModelLazy<LoansViewModel>

    @JvmField
    val portfolioViewModel = viewModels<DistributionViewModel> {
        viewModelFactory {
            initializer {
                val factory = vmFactoryReturn
                val account = args.args.account
                val dependencies = factory.dependencies
                // Nine positional arguments: seven providers, then a fresh RetryDelay and the full
                // account, in the constructor's order.
                DistributionViewModel(
                    dependencies.listener.provided<SchedulerProvider>(),
                    dependencies.stateManager.provided<UserRepository>(),
                    dependencies.owner.provided<AccountDataSource>(),
                    dependencies.cachedObserver.provided<PortfolioRepository>(),
                    dependencies.fifthProvider.provided<ChartUiFactory>(),
                    dependencies.sixthProvider.provided<DateCallbacks>(),
                    dependencies.seventhProvider.provided<DateFormatter>(),
                    RetryDelay(),
                    account,
                )
            }
        }
    } as ViewModelLazy<DistributionViewModel>

    @JvmField
    val investmentsViewModel = viewModels<PortfolioViewModel> {
        viewModelFactory {
            initializer {
                val factory = vmFactoryInvestments
                val account = args.args.account
                val state = factory.state
                // Built the same way as the loans view model, but it receives the whole account
                // instead of its id.
                PortfolioViewModel(
                    state.navigationProvider.provided<SchedulerProvider>(),
                    state.secondProvider.provided<InvestmentRepository>(),
                    state.thirdProvider.provided<UserRepository>(),
                    state.fourthProvider.provided<InvestmentsTabMapper>(),
                    RetryDelay(),
                    account,
                )
            }
        }
    } as ViewModelLazy<PortfolioViewModel>

    /** Shows a tapped info model as a dialog with one button. */
    fun showInfo(info: InfoModel) {
        // The same activity is the dialog host and the source of the button label string.
        val activity = requireActivity()
        showDialog(activity, info.title, info.message,
            PopupButton(activity.getString(R.string.czechia_restricted_bank_account_details)), null, true, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The composer of this setContent block is passed in, so the screen composes inside
            // it.
            LoansScreenContent(this@LoansFragment, this).invoke(currentComposer, 0)
        }
    }

    override fun onStart() {
        // Subscribing here rather than on creation means every start adds a new subscription,
        // handed to disposeOnStop.
        super.onStart()

        disposeOnStop(
            portfolioViewModel.value.refreshSubject.subscribe {
                Toast.makeText(requireContext(), R.string.common_not_implemented_yet, Toast.LENGTH_SHORT).show()
            }
        )
    }
}

/** A provider held untyped in a dependencies holder, read as the type its view model takes. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.provided(): T = (this as Provider<*>).get() as T
