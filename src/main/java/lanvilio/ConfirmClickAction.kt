/*
 * Runs one of three click responses on the confirmation fragment, chosen by kind. Kind 0 calls c()
 * on the nav controller once, and kind 1 calls it twice. Any other kind places a buy order: it
 * shows a loading dialog, builds the request from the view model's args and fetches an access
 * token. It then sends the order and passes the outcome to a LoadingDialogCallback of kind 0 or 1,
 * which updates that dialog and calls c().
 */
package lanvilio

import android.os.Bundle
import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import app.data.api.ApiRequestTransformer as RequestHelper
import app.errors.mapErrorToCompletable
import app.remote.apiCaller
import app.remote.apiService
import app.ui.common.showDialog
import com.pritatec.etfs.network.model.EtfCreateBuyOrderRequest
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment
import java.util.concurrent.TimeUnit
import androidx.navigation.c

class ConfirmClickAction(
    val fragment: LanviLioConfirmationFragment, val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.findNavController().c()
            1 -> {
                fragment.findNavController().c()
                fragment.findNavController().c()
            }
            else -> {
                // The dialog is shown before the request starts, and both callbacks later act on
                // this same instance.
                val loadingDialog = NoticeDialogFragment()
                loadingDialog.arguments = Bundle().apply {
                    putString("KEY_LOADING_TEXT", "")
                }
                loadingDialog.showDialog(fragment.requireActivity().supportFragmentManager)
                val viewModel = fragment.viewModel
                val onSuccess = LoadingDialogCallback(loadingDialog, fragment, 0)
                val onError = LoadingDialogCallback(loadingDialog, fragment, 1)
                val args = viewModel.args
                // The rebalancing flag is true only when the chosen action is BuyActions.Smart,
                // and false for any other value.
                val request = EtfCreateBuyOrderRequest.create(
                    args.portfolioId,
                    args.amount,
                    args.dynamicRebalancing == BuyActions.Smart
                )
                val repository = viewModel.repository
                val api = repository.apiClient
                // The order call needs the token first, so the token Single runs before the call
                // and its value becomes the bearer header.
                val schedulers = viewModel.schedulers
                // Mapped errors and the 15-second timeout both reach onError; the callbacks follow
                // observeOn, so they run on the main thread.
                val disposable = repository.session.getAccessTokenSingle()
                    .flatMapCompletable { token ->
                        api.apiCaller.transformCompletable(
                            api.apiService.buyOrder(api.apiCaller.clientHeader(), RequestHelper.bearer(token), request)
                        )
                    }
                    .onErrorResumeNext { repository.globalErrorHandler.mapErrorToCompletable(it) }
                    .timeout(15L, TimeUnit.SECONDS, schedulers.ioScheduler())
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                    .subscribe({
                        // A buy changes the portfolios: both data-change streams are told before
                        // the dialog shows success and the screens close.
                        viewModel.dataChangesPublisher.createdAtLazy.onNext(Unit)
                        viewModel.dataChangesPublisher.updatedAtLazy.onNext(Unit)
                        onSuccess.invoke()
                    }, { onError.invoke() })
                // The subscription is handed to the view model, and this action keeps no reference
                // to it.
                viewModel.addDisposable(disposable)
            }
        }
    }
}
