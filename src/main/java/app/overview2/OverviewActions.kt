package app.overview2

import android.os.Build
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.overview.ui.OverviewFragment
import com.pritatec.overview.ui.OverviewFragmentDirections
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment
import retry.RetryDelay
import notifications.NotificationsViewModel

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
    val dependencies = ((component() as OverviewEntryPoint) as OverviewEventWrapper).dependencies
    OverviewViewModel(
        userGetFlow = dependencies.accountFlow.get(),
        balanceGetFlow = dependencies.balanceFlow.get(),
        bondsGetFlow = dependencies.bondsFlow.get(),
        etfsGetFlow = dependencies.etfsFlow.get(),
        keepAvailableInfoGetFlow = dependencies.keepFlow.get(),
        loansGetFlow = dependencies.loansFlow.get(),
        melviToGetFlow = dependencies.melviToFlow.get(),
        notificationGetFlow = dependencies.notificationsFlow.get(),
        tabsGetFlow = dependencies.tabsFlow.get(),
        errorFlow = dependencies.errorFlow.get(),
        refreshControlFlow = dependencies.loadingFlow.get(),
        apiDelay = RetryDelay(),
        productRedirect = productRedirect,
    )
}

/**
 * The property is read when the lambda runs, which returns whatever factory is assigned at that
 * time.
 */
internal fun OverviewFragment.notificationsViewModelProviderFactory(): () -> NotificationsViewModel.Factory = {
    notificationsViewModelProviderFactory
}

/**
 * Opens the deposit dialog after a delay of 200 ms.
 */
internal fun OverviewFragment.promptDepositModal(): () -> Unit = {
    postDelayedSafely(delayMillis = 200L, action = navigateDepositModal())
    Unit
}

/**
 * Navigates to the deposit dialog.
 */
internal fun OverviewFragment.navigateDepositModal(): () -> Unit = {
    findNavController().navigate(OverviewFragmentDirections.actionOverviewFragmentToDepositDialogFragment())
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
