package deposit

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.R
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.verification.flow.ui.VerificationFlowArgs

/**
 * The deposit dialog's content (what app.deposit.ui2.DispatchFunction kind 4 builds): a container
 * under the id nav_host_deposits whose nav host, added to the dialog's child fragment manager as its
 * primary navigation fragment, starts the deposit methods once the verification step is completed,
 * else the verification flow, which comes back to the deposit screen.
 */
fun DepositDialogStatus.buildComposeControlledFlow(fragment: DepositDialogFragment): View {
    val container = FragmentContainerView(fragment.requireContext()).apply { id = R.id.nav_host_deposits }
    val navHost = if (this === DepositDialogStatus.completed) {
        NavHostFragment.create(R.xml.navigation_receipt_letter)
    } else {
        NavHostFragment.create(
            R.xml.navigation_verification_flow,
            bundleOf("args" to VerificationFlowArgs(VerificationFlowArgs.Redirect.DEPOSIT_SCREEN))
        )
    }
    // commit() is asynchronous, so the returned container already carries the id the host lands in.
    fragment.childFragmentManager.beginTransaction()
        .add(R.id.nav_host_deposits, navHost, null)
        .setPrimaryNavigationFragment(navHost)
        .commit()
    return container
}
