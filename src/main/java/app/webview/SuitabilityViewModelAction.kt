/*
 * Groups the view model's session steps under one function type, selected by mode: 0 marks
 * loading, 1 applies a loaded SessionWebDO, 2 records a Throwable, and any other mode returns the
 * user-details stream. A value that is null or of another type makes the matching cast throw.
 */
package app.webview

import app.dialog.model.DialogModel
import com.pritatec.data.common.model.toErrorStateModel
import com.pritatec.data.session.SessionWebDO
import timber.log.Timber

class SuitabilityViewModelAction(
    val viewModel: WebViewModel,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            // Loading started
            0 -> {
                viewModel.state.loading.set(true)
                return Unit
            }
            // Session loaded: the screen shows its content and the token goes on to the page
            1 -> {
                val session = value as SessionWebDO
                viewModel.state.loading.set(false)
                // Resets the error state so an earlier failure no longer shows once a session
                // arrives.
                viewModel.state.error.set(DialogModel.MINIMAL)
                viewModel.state.toWebView.onNext(session.token)
                return Unit
            }
            2 -> {
                val error = value as Throwable
                viewModel.state.loading.set(false)
                viewModel.state.error.set(error.toErrorStateModel())
                Timber.e(error, "SuitabilityWebViewModel load failed")
                return Unit
            }
            else -> {
                // The Long itself is unused; the cast only checks its type. The returned stream is
                // subscribed on the io scheduler and delivers on the ui one.
                value as Long
                val session = viewModel.userRepository.observeUserDetails()
                val schedulers = viewModel.schedulers
                return session
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
            }
        }
    }
}
