package app.melvito.ui

import android.os.Bundle
import app.adapters.RxFunctionAdapter
import app.authflow.AuthDependenciesCallback
import app.callbacks.CallbackAdapter
import app.lambda.ArgsAction
import app.lambda.ArgsFunction
import app.popup.NoticeDialogFragment
import app.scheduler.AppSchedulers
import app.melvito.confirm2.ConsumerAdapter
import androidx.navigation.fragment.findNavController
import app.ui.common.showDialog
import com.pritatec.cash.network.model.MelviToWithdrawRequest
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment
import com.pritatec.data.session.SessionManager
import java.util.concurrent.TimeUnit
import Te.*
import androidx.navigation.c

/**
 * int selects the action. 0 and 1 call c() on the nav controller once and twice; any other value
 * submits the withdrawal behind a loading dialog.
 */
class SuitabilityEmptyAction(
    val fragment: MelviToWithdrawConfirmationFragment,
    val int: Int,
) : () -> Unit {
    override fun invoke() {
        when (int) {
            0 -> fragment.findNavController().c()
            1 -> {
                fragment.findNavController().c()
                fragment.findNavController().c()
            }
            else -> {
                val loadingText = fragment.getString(2132019084)
                val dialog = NoticeDialogFragment()
                val bundle = Bundle()
                // The loading text reaches the dialog only through this argument key.
                bundle.putString("KEY_LOADING_TEXT", loadingText)
                dialog.arguments = bundle
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                // The dialog is shown before the request starts. Both handlers below act on this
                // same dialog instance.
                dialog.showDialog(supportFragmentManager)

                val viewModel = fragment.viewModel
                val onSuccess = ConfirmDialogAction(dialog, fragment, 0)
                val onError = ConfirmDialogAction(dialog, fragment, 1)
                val request = MelviToWithdrawRequest(viewModel.args.amount)
                val repository = viewModel.repository
                // This cast throws unless the repository's session is a SessionManager.
                val session = (repository.session as SessionManager).token()
                val withdraw = df.b_2(8, session, RxFunctionAdapter(ArgsFunction(20, repository, request), 15))
                val withErrorFallback =
                    df.b_2(5, withdraw, RxFunctionAdapter(AuthDependenciesCallback(repository, 3), 16))
                val appSchedulers = viewModel.schedulers as AppSchedulers
                // A 15-second bound is applied on the io scheduler.
                val timed = withErrorFallback
                    .i(15L, TimeUnit.SECONDS, appSchedulers.io())
                    .h(appSchedulers.io())
                val disposable = df.b_2(3, timed, appSchedulers.main())
                    .c(ConsumerAdapter(CallbackAdapter(onError, 16), 7))
                    .a(ArgsAction(16, viewModel, onSuccess))
                    .e()
                // The disposable is registered on the view model rather than the fragment.
                viewModel.addDisposable(disposable)
            }
        }
    }
}
