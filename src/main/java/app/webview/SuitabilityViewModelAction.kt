package app.webview

import app.log.AppLogger
import app.ui.state.ScreenState
import com.pritatec.data.session.SessionWebDO
import io.realm.internal.p_2

/**
 * The stage is picked by mode. Every mode but the last returns Unit.
 */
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
            // Session loaded: pass its token on to the page
            1 -> {
                val session = value as SessionWebDO
                viewModel.state.loading.set(false)
                viewModel.state.content.set(ScreenState.CONTENT)
                viewModel.token.post(session.token)
                return Unit
            }
            2 -> {
                val error = value as Throwable
                viewModel.state.loading.set(false)
                p_2.y(error, error, viewModel.state.content)
                AppLogger.e(error, "SuitabilityWebViewModel load failed")
                return Unit
            }
            else -> {
                // A non-Long value throws ClassCastException. The number itself is never used.
                value as Long
                val session = viewModel.sessionRepository.getWebSession(false)
                val schedulers = viewModel.schedulers
                // The session is fetched on io and delivered on main.
                return session
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
            }
        }
    }
}
