package app.overview2

import android.os.Build
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.overview.ui.OverviewFragment
import com.pritatec.overview.R
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment
import retry.RetryDelay
import androidx.lifecycle.ViewModelProvider
import app.account.NotificationStateStore
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.config.ProductConfigRepository
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import config.AppConfig
import overview.OverviewAnalytics
import theme.StringResources
import verification.flow.ProductConfigRepository as VerificationRepository

/**
 * Creates the [OverviewViewModel] from the injected dependencies and the fragment arguments.
 */
internal fun OverviewFragment.viewModel(): () -> OverviewViewModel = {
    // get redirect parameter if set
    val bundle = arguments
    val productRedirect = if (bundle != null) {
        // This runs each time the returned lambda is invoked, so arguments are read then, not when
        // viewModel() is called.
        val key = Tab.ProductRedirect.KEY
        // The typed getParcelable overload exists only from API 33. Older versions use the untyped
        // call with a safe cast, so a value of another type becomes null instead of throwing.
        val redirect = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Tab.ProductRedirect::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? Tab.ProductRedirect
        }
        // A missing or mistyped redirect falls back to NONE, so the view model always gets a
        // non-null value.
        redirect ?: Tab.ProductRedirect.NONE
    } else {
        Tab.ProductRedirect.NONE
    }
    // The injected holder's eleven providers are the view model's dependencies in its constructor
    // order (the holder's field names came from another version of the view model).
    val dependencies = (vmFactory as OverviewEventWrapper).dependencies
    OverviewViewModel(
        dependencies.balanceFlow.get() as SchedulerProvider,
        dependencies.accountFlow.get() as AccountDataSource,
        dependencies.bondsFlow.get() as UserRepository,
        dependencies.etfsFlow.get() as ProductConfigRepository,
        dependencies.notificationsFlow.get() as VerificationRepository,
        dependencies.loansFlow.get() as NotificationStateStore,
        dependencies.melviToFlow.get() as OverviewDependencies2,
        dependencies.keepFlow.get() as OverviewAnalytics,
        dependencies.tabsFlow.get() as AppConfig,
        dependencies.errorFlow.get() as StringResources,
        dependencies.loadingFlow.get() as StrategyLazyHolder,
        RetryDelay(),
        productRedirect,
    )
}

/**
 * The property is read when the lambda runs, which returns whatever factory is assigned at that
 * time.
 */
internal fun OverviewFragment.notificationsViewModelProviderFactory(): () -> ViewModelProvider.Factory = {
    vmProviderFactory
}

/**
 * Opens the deposit dialog after a delay of 200 ms.
 */
internal fun OverviewFragment.promptDepositModal(): () -> Unit = {
    postDelayedSafely(200L, navigateDepositModal())
    Unit
}

/**
 * Navigates to the deposit dialog.
 */
internal fun OverviewFragment.navigateDepositModal(): () -> Unit = {
    findNavController().navigate(R.id.actionOverviewFragmentToDepositDialogFragment)
    Unit
}

/**
 * Shows the [UploadDocumentsWebFragment] unless it is already shown.
 */
internal fun OverviewFragment.showWebVerification(): () -> Unit = {
    if (parentFragmentManager.findFragmentByTag("UploadDocumentsWebFragment") == null) {
        // The tag lookup above and this show() must use the same string, or repeated calls stack a
        // second copy of the dialog.
        UploadDocumentsWebFragment()
            .show(parentFragmentManager, "UploadDocumentsWebFragment")
    }
    Unit
}
