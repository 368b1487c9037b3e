/*
 * A callback whose behavior is fixed by kind at construction, and which writes request or validity
 * results into the view model's state. The failure path stops loading, logs, may signal the
 * prohibited screen and shows a phone error. The other path sets the next button's enabled flag
 * and clears that error.
 */
package com.pritatec.residence.ui.live

import timber.log.Timber
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ErrorDO

// kind 0 handles a failed request, any other kind handles the enabled state of the next button
class ResidenceLiveErrorHandler(
    private val viewModel: ResidenceLiveViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind 0 receives anything but a Throwable,
                // and the other branch likewise needs a Boolean.
                val e = value as Throwable
                viewModel.state.next.loading.set(false)
                Timber.e(e, "ResidenceLiveViewModel failed")
                if (e is ResponseException.Application && e.error.countryProhibited()) {
                    viewModel.toProhibitedRelay.onNext(Unit)
                }
                // This runs independently of the prohibited check above, so one error can both
                // open the prohibited screen and set a phone message. Only the first error flagged
                // as phone is used, and nothing changes if there is none.
                val application = e as? ResponseException.Application
                application?.error?.errors?.firstOrNull { error: ErrorDO -> error.phone() }?.let { error: ErrorDO ->
                    viewModel.state.input.phoneNumber.error.set(error.message)
                }
            }
            else -> {
                val enabled = value as Boolean
                viewModel.state.next.enabled.set(enabled)
                // Every new enabled value wipes any server phone message, so a stale error does
                // not outlive a later form update.
                viewModel.state.input.phoneNumber.error.set("")
            }
        }
    }
}
