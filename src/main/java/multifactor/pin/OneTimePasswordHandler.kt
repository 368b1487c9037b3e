/*
 * Acts as both a Kotlin function and an RxJava Consumer, so one instance can be passed straight to
 * subscribe. Kind 1 starts verification of a code and hands any error to a new kind 0 instance.
 * That instance turns the error into a message and emits it on the view model's
 * otpInputChangeEvent.
 */
package multifactor.pin

import com.pritatec.data.common.error.ResponseException

// Kind 0 reports a failed verification, any other kind verifies the entered one-time password.
class OneTimePasswordHandler(
    private val viewModel: PinEntryViewModel,
    private val kind: Int,
) : (Any) -> Unit, io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(t: Any) = invoke(t)

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // For an Application error, the message of the first error with root() true is
                // used. Failing that, the first error's message is used, but only when the
                // response is humanReadable; otherwise the result is an empty string. For example,
                // errors [A not root, B root] give B's message.
                val message = when (val throwable = p1 as Throwable) {
                    is ResponseException.Application ->
                        throwable.error.errors.firstOrNull { it.root() }?.message
                            ?: throwable.error.let { response ->
                                response.errors.firstOrNull()?.message?.takeIf { response.humanReadable() }
                            }
                            ?: ""
                    is ResponseException.NoConnectivity -> {
                        throwable.msg
                    }
                    else -> throwable.localizedMessage.orEmpty()
                }
                viewModel.otpInputChangeEvent.onNext(message)
            }
            else -> {
                val oneTimePassword = p1 as String
                // Loading is raised, and loadingTrigger (the same subject as
                // getOneTimePasswordResendEvent) fires before the request starts.
                viewModel.state.loading.set(true)
                viewModel.getOneTimePasswordResendEvent.onNext(Unit)
                // The request runs on the io scheduler and its result arrives on the main
                // scheduler; the subscription is handed to the view model through addDisposable.
                viewModel.session
                    .verifyOneTimePassword(oneTimePassword)
                    .subscribeOn(viewModel.schedulers.ioScheduler())
                    .observeOn(viewModel.schedulers.mainScheduler())
                    .subscribe(
                        { viewModel.state.successTrigger.onNext(Unit) },
                        OneTimePasswordHandler(viewModel, 0)
                    )
                    .also { viewModel.addDisposable(it) }
            }
        }
    }
}
