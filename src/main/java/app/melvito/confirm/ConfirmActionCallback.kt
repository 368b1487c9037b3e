package app.melvito.confirm

import android.os.Bundle
import app.data.api.ApiRequestTransformer
import app.popup.NoticeDialogFragment
import app.ui.common.WelcomeUi
import androidx.navigation.fragment.findNavController
import com.pritatec.cash.network.model.MelviToDepositRequest
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment
import java.util.concurrent.TimeUnit
import timber.log.Timber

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
                // Submit the deposit with a 15 second timeout and report the outcome on the main
                // scheduler: a fresh access token, then the deposit call; an error goes through the
                // global error handler first, and a failure is logged before the error callback. A
                // success tells the data-change stream (the dashboard loads again) first.
                val request = MelviToDepositRequest(vm.args.amount)
                val repository = vm.repository
                val api = repository.apiClient
                val schedulers = vm.schedulers
                val disposable = repository.session.getAccessTokenSingle()
                    .flatMapCompletable { token ->
                        api.helper.networkCheckCompletable(api.api.deposit(api.helper.clientHeader(), ApiRequestTransformer.bearer(token), request))
                    }
                    .onErrorResumeNext { repository.globalErrorHandler.handleError(it) }
                    .timeout(15L, TimeUnit.SECONDS, schedulers.io())
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .subscribe({ vm.dataChangesPublisher.amount.onNext(Unit); onSuccess() }, { error ->
                        Timber.e(error, "MelviToDepositConfirmationViewModel failed")
                        onError()
                    })
                // Handing the subscription to the view model keeps it from being dropped after
                // this callback returns.
                vm.addDisposable(disposable)
            }
        }
    }
}
