package com.pritatec.estate.ui.dashboard

import app.apirequest.ApiContext
import app.data.api.ApiRequestTransformer
import com.pritatec.estate.network.model.RealEstateInvestedListDO
import com.pritatec.estate.network.model.RealEstatePortfolioDO
import com.pritatec.estate.network.model.RealEstateScheduledListDO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/*
 * The dashboard's real-estate calls, for the session's access token; a failure goes to the global handler and then
 * reaches the subscriber.
 */

private fun <T : Any> ApiContext.authorized(call: (String, String) -> Single<retrofit2.Response<T>>): Single<T> =
    session.getAccessTokenSingle()
        .flatMap { token -> apiClient.apiHelper.withNetworkCheck(call(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token))) }
        .onErrorResumeNext { globalErrorHandler.handleSingleError(it) }

/** The account's real-estate totals (GET /v1/accounts/{accountId}/real-estate-portfolio). */
fun ApiContext.loadPortfolio(accountId: String): Single<RealEstatePortfolioDO> =
    authorized { language, token -> apiClient.apiConfig.getPortfolio(language, token, accountId) }

/** The current investments (GET /v1/real-estate/investments/current). */
fun ApiContext.loadInvestments(): Single<RealEstateInvestedListDO> =
    authorized { language, token -> apiClient.apiConfig.getCurrentInvestments(language, token) }

/** The orders waiting for their execution date (GET /v1/real-estate/orders/pending). */
fun ApiContext.loadPendingOrders(): Single<RealEstateScheduledListDO> =
    authorized { language, token -> apiClient.apiConfig.getPendingOrders(language, token) }

/** Cancels a pending order (DELETE /v1/note-series/orders/{orderId}); the answer has no body. */
fun ApiContext.cancelPendingOrder(orderId: String): Completable =
    session.getAccessTokenSingle()
        .flatMap { token -> apiClient.apiConfig.cancelOrder(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token), orderId) }
        .flatMapCompletable { response ->
            if (response.isSuccessful) Completable.complete() else Completable.error(retrofit2.HttpException(response))
        }
        .onErrorResumeNext { globalErrorHandler.handleError(it).andThen(Completable.error(it)) }
