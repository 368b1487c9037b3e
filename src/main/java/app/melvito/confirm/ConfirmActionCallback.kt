package app.melvito.confirm

import android.os.Bundle
import app.functions.FunctionAdapter as ConsumerAdapter
import app.authflow.ErrorHandlerAction
import app.dispatch2.ActionDispatcher
import app.concurrent.TaskDispatcher
import app.login.DelegatingCallback
import app.popup.NoticeDialogFragment
import app.ui.DispatchLambda
import app.ui.common.WelcomeUi
import androidx.navigation.fragment.findNavController
import com.pritatec.cash.network.model.MelviToDepositRequest
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment
import java.util.concurrent.TimeUnit
import Te.*

/**
 * Variant 0 pops once, variant 1 pops twice, and any other value submits the deposit.
 */
internal class ConfirmActionCallback(val fragment: MelviToDepositConfirmationFragment, val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // Navigate back once
            0 -> findNavController(fragment).popBackStack()
            // Navigate back twice
            1 -> {
                findNavController(fragment).popBackStack()
                findNavController(fragment).popBackStack()
            }
            else -> {
                // Show a loading dialog while the deposit is submitted
                val message = fragment.getString(2132018883)
                val dialog = NoticeDialogFragment()
                val bundle = Bundle()
                bundle.putString("KEY_LOADING_TEXT", message)
                dialog.arguments = bundle
                val ft = fragment.requireActivity().supportFragmentManager
                WelcomeUi.showDialog(dialog, ft)
                val vm = fragment.viewModel
                // Both outcome callbacks share the same loading dialog, so whichever one runs is
                // the one that closes or updates it.
                val onSuccess = ConfirmResultCallback(dialog, fragment, 0)
                val onError = ConfirmResultCallback(dialog, fragment, 1)
                // Submit the deposit with a 15 second timeout and report the outcome on the main scheduler
                val request = MelviToDepositRequest(vm.args.amount)
                val repository = vm.repository
                // The session is read once, when the chain is built, not when it runs.
                val session = repository.sessionManager.currentSession()
                val depositCall = df.b_2(8, session, DelegatingCallback(TaskDispatcher(19, repository, request), 13))
                val guardedDeposit = df.b_2(5, depositCall, DelegatingCallback(ErrorHandlerAction(repository, 2), 14))
                val schedulers = vm.schedulers
                val timedDeposit = guardedDeposit.i(15L, TimeUnit.SECONDS, schedulers.io()).h(schedulers.io())
                val observedDeposit = df.b_2(3, timedDeposit, schedulers.mainThread())
                val disposable = observedDeposit
                    .c(ConsumerAdapter(DispatchLambda(onError, 26), 11))
                    .a(ActionDispatcher(10, vm, onSuccess))
                    .e()
                // Handing the subscription to the view model keeps it from being dropped after
                // this callback returns.
                vm.addDisposable(disposable)
            }
        }
    }
}
