package app.remote

import android.content.DialogInterface
import app.data.api.ApiRequestTransformer as ApiCaller
import app.etf.orders.CancelOrder
import app.scheduler.AppSchedulers
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import java.util.concurrent.TimeUnit

/**
 * Shared function object: [caseIndex] selects the behaviour, [target] and [argument] are the captured values.
 */
class ActionLambda(
  @JvmField val caseIndex: Int,
  @JvmField val target: Any?,
  @JvmField val argument: Any?
) : (Any?) -> Any? {

  /**
   * Each case casts `target`, `argument` and `it` to fixed types, so pairing a caseIndex with the
   * wrong values throws ClassCastException. Only kind 3 is built here; the other kinds stand in
   * ActionLambdaOutlines.kt.
   */
  override fun invoke(it: Any?): Any? {
    val arg = argument
    val tgt = target
    when (caseIndex) {
      3 -> {
        // The popup's confirm: cancel the order, then dismiss the dialog and reload the dashboard.
        val dialog = it as DialogInterface
        val viewModel = (tgt as EtfsDashboardFragment).viewModelLazy.value
        val cancel = arg as CancelOrder
        val dependencies = viewModel.repository
        val caller = dependencies.apiClient.apiCaller
        val schedulers = viewModel.schedulers as AppSchedulers
        // The cancel call fails if it has not completed within 15 seconds. Both the timeout and
        // the call run on the io scheduler, and the result is delivered on the handler scheduler.
        // A failure, the timeout included, goes through the global error handler (its messages); the dialog is dismissed
        // when the chain terminates, whether the cancel succeeded or failed.
        val disposable = dependencies.session.accessTokenSingle
            .flatMapCompletable { token ->
                caller.withNetworkCheckCompletable(
                    dependencies.apiClient.apiService.cancelOrder(
                        caller.clientHeader(), ApiCaller.bearer(token), cancel.orderId, cancel.orderType,
                    )
                )
            }
            .timeout(15L, TimeUnit.SECONDS, schedulers.ioScheduler())
            .onErrorResumeNext { error -> dependencies.globalErrorHandler.handleError(error) }
            .observeOn(schedulers.ioScheduler())
            .observeOn(schedulers.handlerScheduler())
            .doFinally { dialog.dismiss() }
            .subscribe({ viewModel.dataChangesPrivate.onNext(Unit) }, { })
        // The subscription is registered with the view model, which holds it after this lambda
        // returns.
        viewModel.addDisposable(disposable)
        return Unit
      }
      else -> throw IllegalArgumentException("ActionLambda kind $caseIndex")
    }
  }
}
