/*
 * Five card-deposit requests on the money repository. Each is a one-line wrapper that hands the
 * private authorized helper a lambda choosing one MoneyApi endpoint. The helper waits for the
 * session's access token. It then invokes the lambda with the API helper's language code and a
 * bearer header built from that token, and returns the body type T rather than the Retrofit
 * Response. The wrappers differ only in the endpoint and in whether they pass a request body
 * along.
 */
package com.pritatec.money.ui.deposit.card

import app.data.api.ApiRequestTransformer
import com.pritatec.money.network.model.CardDepositFeeRequest
import com.pritatec.money.network.model.CardDepositFeesDO
import com.pritatec.money.network.model.CardDepositTransactionDO
import com.pritatec.money.network.model.DepositCard3dsChallengeCompleteRequest
import com.pritatec.money.network.model.DepositCard3dsChallengeCompleteResponseDO
import com.pritatec.money.network.model.DepositCard3dsDeviceDataDO
import com.pritatec.money.network.model.DepositCard3dsDeviceDataRequest
import com.pritatec.money.network.model.DepositCardPaymentRequest
import com.pritatec.money.network.model.DepositCardPaymentResponseDO
import io.reactivex.rxjava3.core.Single
import money.network.MoneyApi
import retrofit2.Response
import session.calls.SessionTokenRepository as MoneyRepository

/*
 * The card deposit's wallet calls on the money repository, as the merged holders (ActionLambda kinds 25-29) make
 * them: the access token first, then the call with the language and bearer headers; a failure goes to the global
 * handler and then reaches the subscriber.
 */

private fun <T : Any> MoneyRepository.authorized(call: MoneyApi.(String, String) -> Single<Response<T>>): Single<T> =
    session.accessTokenSingle
        .flatMap { token -> apiClient.apiHelper.withNetworkCheck(apiClient.apiConfig.call(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token))) }
        .onErrorResumeNext { error -> handleError<T>(error) }

/**
 * Inside the lambda the receiver is MoneyApi, so this three-argument call resolves to the API
 * endpoint, not back to this one-argument extension; the same holds for the wrappers below.
 */
fun MoneyRepository.getCardDepositFees(request: CardDepositFeeRequest): Single<CardDepositFeesDO> =
    authorized { language, token -> getCardDepositFees(language, token, request) }

/**
 * This is the only call without a request body: the endpoint gets just the language and the token.
 */
fun MoneyRepository.getTransactionReference(): Single<CardDepositTransactionDO> =
    authorized { language, token -> getCardDepositTransactionReference(language, token) }

fun MoneyRepository.createCardPayment(request: DepositCardPaymentRequest): Single<DepositCardPaymentResponseDO> =
    authorized { language, token -> createCardPayment(language, token, request) }

fun MoneyRepository.submit3dsDeviceData(request: DepositCard3dsDeviceDataRequest): Single<DepositCard3dsDeviceDataDO> =
    authorized { language, token -> submit3dsDeviceData(language, token, request) }

fun MoneyRepository.complete3dsChallenge(request: DepositCard3dsChallengeCompleteRequest): Single<DepositCard3dsChallengeCompleteResponseDO> =
    authorized { language, token -> complete3dsChallenge(language, token, request) }
