package com.pritatec.cash.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.compose.FragmentViewModelInitializer
import notification.NotificationInteractor
import javax.inject.Inject
import app.dashboard.mapping.MelviToDashboardAction
import app.dashboard.mapping.MelviToDashboardContent
import app.dashboard.mapping.MelviToDashboardViewModel
import app.dashboard.mapping.MelviToDashboardViewModelFactory

class MelviToDashboardFragment : BaseFragment<BaseViewModel, MelviToDashboardViewModelFactory>(
    screenName = "smart_cash_dashboard_screen"
) {

    /** Builds the notifications view model (MelviToDashboardCallback 0 hands it on). */
    @Inject
    lateinit var notificationsViewModelProviderFactory: ViewModelProvider.Factory

    /**
     * The injected factory is read only when dashboardViewModel is first accessed, so injection must
     * finish before the composition first reads it; MelviToDashboardAction 0 builds it from the args.
     */
    internal val dashboardViewModel: MelviToDashboardViewModel by viewModels(
        factoryProducer = FragmentViewModelInitializer(this, {
            MelviToDashboardAction(this, 0).invoke(MelviToDashboardFragmentArgs.fromBundle(requireArguments()))
        })
    )

    /**
     * The notifications view model, for this fragment only, not the activity, so it is not shared
     * with other screens.
     */
    val cashViewModel: Lazy<NotificationInteractor> = viewModels(
        factoryProducer = { notificationsViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            MelviToDashboardContent(this@MelviToDashboardFragment)
        }
    }

    /** Loads the dashboard again after an error. */
    fun retry() {
        dashboardViewModel.stateSubject.onNext(Unit)
    }
}
