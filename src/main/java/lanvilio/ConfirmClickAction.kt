package lanvilio

import action.SuccessAction
import adapter.FunctionAdapter
import android.os.Bundle
import app.popup.NoticeDialogFragment
import app.remote.ErrorMapper
import androidx.navigation.fragment.findNavController
import app.ui.common.showDialog
import com.pritatec.etfs.network.model.EtfCreateBuyOrderRequest
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment
import com.pritatec.sms.ui.validate.ValidateCallbackAdapter
import java.util.concurrent.TimeUnit
import Te.*
import androidx.navigation.c

class ConfirmClickAction(
    val fragment: LanviLioConfirmationFragment, val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 calls c() once on the nav controller and kind 1 calls it twice. Any other kind
        // places the buy order.
        when (kind) {
            0 -> fragment.findNavController().c()
            1 -> {
                fragment.findNavController().c()
                fragment.findNavController().c()
            }
            else -> {
                // The dialog is shown before the request starts. The same instance goes to both
                // callbacks.
                val loadingDialog = NoticeDialogFragment()
                loadingDialog.arguments = Bundle().apply {
                    putString("KEY_LOADING_TEXT", "")
                }
                loadingDialog.showDialog(fragment.requireActivity().supportFragmentManager)
                val viewModel = fragment.viewModel
                // Kind 0 takes the success branch of LoadingDialogCallback and kind 1 the error
                // branch.
                val onSuccess = LoadingDialogCallback(loadingDialog, fragment, 0)
                val onError = LoadingDialogCallback(loadingDialog, fragment, 1)
                val args = viewModel.args
                // Only the Smart choice sends true. Every other rebalancing choice sends false.
                val request = EtfCreateBuyOrderRequest.create(
                    args.portfolioId,
                    args.amount,
                    args.dynamicRebalancing == BuyActions.Smart
                )
                val repository = viewModel.repository
                val session = repository.sessionManager.session()
                val createOrder = FunctionAdapter({ token: Any? -> repository.apiClient.apiHelper.withNetworkCheck(repository.apiClient.apiConfig.buyOrder(repository.apiClient.apiHelper.clientHeader(), app.data.api.ApiRequestTransformer.bearer(token as String), request)) }, 23)
                val orderChain = df.b_2(8, session, createOrder)
                val errorResume = FunctionAdapter(ErrorMapper(repository, 0), 8)
                val safeOrder = df.b_2(5, orderChain, errorResume)
                val schedulers = viewModel.schedulers
                // Give up after 15 seconds and deliver the result on the main scheduler
                val timedOrder = safeOrder.i(15L, TimeUnit.SECONDS, schedulers.io()).h(schedulers.io())
                val observedOrder = df.b_2(3, timedOrder, schedulers.main())
                val errorCallback: (Any?) -> Any? = { onError.invoke() }
                // Errors go to onError and success goes through SuccessAction, so the dialog is
                // handled on either outcome.
                val disposable = observedOrder
                    .c(ValidateCallbackAdapter(errorCallback, 12))
                    .a(SuccessAction(28, viewModel, onSuccess))
                    .e()
                // The subscription is handed to the view model instead of being held by this click
                // action.
                viewModel.addDisposable(disposable)
            }
        }
    }
}
