/*
 * Maps each asynchronous outcome of the SMS request flow onto the view model's page state and
 * subjects, with the integer type deciding how the single argument is cast and handled. Results
 * clear loading and re-enable input. Errors are logged and turned into an ErrorModel on
 * retrySubject. A country list preselects the entry that matches the SIM locale.
 */
package com.pritatec.sms.ui.request

import logging.Logger
import com.pritatec.countries.network.model.Country
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.user.SMSResponseDO
import error.ErrorModel

/** Callbacks of the request code view model, chosen by [type]. */
internal class RequestCodeViewModelHandler(
    private val viewModel: SmsRequestViewModel,
    private val type: Int,
) : (Any?) -> Unit {

    /**
     * The casts below throw ClassCastException if p1 is not of the kind the type chosen at
     * construction expects.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as SMSResponseDO
                viewModel.run {
                    pageState.loading.set(false)
                    pageState.inputEnabled.set(true)
                    sendSubject.onNext(p1.twoFactorAuthentication.action)
                }
            }

            1 -> {
                p1 as Throwable
                viewModel.pageState.run { loading.set(false) }
                Logger.instance.logWarning(p1, "RequestCodeViewModel countries() failed")
            }

            2 -> {
                p1 as Boolean
                viewModel.pageState.buttonEnabled.set(p1)
            }

            3 -> {
                p1 as Throwable
                Logger.instance.logWarning(p1, "RequestCodeViewModel failed")
                viewModel.pageState.loading.set(false)
                viewModel.pageState.inputEnabled.set(true)

                val errorSubject = viewModel.retrySubject
                // Connectivity and network errors get an empty title. An application error takes
                // its first error only when humanReadable() holds, and otherwise sends two empty
                // strings. Any other throwable yields two empty strings.
                when (p1) {
                    is ResponseException.NoConnectivity -> errorSubject.onNext(
                        ErrorModel("", p1.msg)
                    )

                    is ResponseException.Network -> errorSubject.onNext(
                        ErrorModel("", p1.source.message ?: "")
                    )

                    is ResponseException.Application -> {
                        Logger.instance.logError(p1, "RequestCodeViewModel critical failure")

                        val error = p1.error.errors.firstOrNull()?.takeIf { p1.error.humanReadable() }
                        errorSubject.onNext(
                            ErrorModel(
                                error?.title.orEmpty(),
                                error?.message.orEmpty()
                            )
                        )

                        // Emitted after the retry error, so the error model is sent on
                        // retrySubject before the cancel signal.
                        if (p1.error.sms2faWrongStatus()) viewModel.cancelSubject.onNext(Unit)
                    }

                    else -> {
                        Logger.instance.logError(p1, "RequestCodeViewModel critical failure")
                        errorSubject.onNext(ErrorModel("", ""))
                    }
                }
            }

            4 -> {
                viewModel.pageState.loading.set(true)
            }

            else -> {
                p1 as List<Country>
                viewModel.pageState.run {
                    loading.set(false)
                    countries.set(p1)
                    // If no country's iso equals the SIM locale iso, both isoCode and callingCode
                    // become empty strings.
                    isoCode.set(p1.firstOrNull { it.iso == viewModel.simCardLocale.iso }?.iso.orEmpty())
                    callingCode.set(p1.firstOrNull { it.iso == viewModel.simCardLocale.iso }?.callingCode.orEmpty())
                }
            }
        }
    }
}
