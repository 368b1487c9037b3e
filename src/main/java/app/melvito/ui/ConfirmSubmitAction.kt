/*
 * Handles the confirmation screen's actions, selected by int. A value of 0 or 1 calls the nav
 * controller's c() once or twice, and any other value submits the withdrawal. The submit path
 * opens a NoticeDialogFragment with a loading text. It then builds an Rx chain from the view
 * model's repository and schedulers, ending in two ConfirmDialogAction callbacks that share that
 * dialog.
 */
package app.melvito.ui

import android.os.Bundle
import app.data.api.ApiRequestTransformer
import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.common.showDialog
import com.pritatec.cash.network.model.MelviToWithdrawRequest
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment
import java.util.concurrent.TimeUnit
import timber.log.Timber
import androidx.navigation.c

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
                // Passed as a fragment argument, which Android restores when the fragment is
                // recreated.
                bundle.putString("KEY_LOADING_TEXT", loadingText)
                dialog.arguments = bundle
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                dialog.showDialog(supportFragmentManager)

                val viewModel = fragment.viewModel
                // Both callbacks act on the dialog shown above; selector 0 picks the success
                // branch of ConfirmDialogAction and 1 the error branch.
                val onSuccess = ConfirmDialogAction(dialog, fragment, 0)
                val onError = ConfirmDialogAction(dialog, fragment, 1)
                // A fresh access token, then the withdrawal call; an error goes through the global
                // error handler first, and a failure is logged before the error callback. A
                // 15-second bound is applied on the io scheduler. A success tells the data-change
                // stream (the dashboard loads again) first.
                val request = MelviToWithdrawRequest(viewModel.args.amount)
                val repository = viewModel.repository
                val api = repository.apiClient
                val appSchedulers = viewModel.schedulers
                // Flat-mapping the token Single means the request is built only after a token
                // arrives. onErrorResumeNext replaces any error with the global handler's
                // Completable, so whatever reaches the subscriber's error callback comes from that
                // handler or from the timeout. Because the timeout sits after the handler, it also
                // covers the handler's own Completable.
                val disposable = repository.session.getAccessTokenSingle()
                    .flatMapCompletable { token ->
                        api.helper.networkCheckCompletable(api.api.withdraw(api.helper.clientHeader(), ApiRequestTransformer.bearer(token), request))
                    }
                    .onErrorResumeNext { repository.globalErrorHandler.handleError(it) }
                    .timeout(15L, TimeUnit.SECONDS, appSchedulers.io())
                    .subscribeOn(appSchedulers.io())
                    .observeOn(appSchedulers.main())
                    .subscribe({ viewModel.dataChangesPublisher.amount.onNext(Unit); onSuccess() }, { error ->
                        Timber.e(error, "SmartCashWithdrawConfirmationViewModel failed")
                        onError()
                    })
                // Registered on the view model, not the fragment.
                viewModel.addDisposable(disposable)
            }
        }
    }
}
