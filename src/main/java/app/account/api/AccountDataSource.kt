package app.account.api

import bridges.FunctionBridge
import app.auth2.UserSession
import profile.AccountApiClient
import app.events.GlobalErrorHandler
import hf.f_2 as MapObservable
import com.pritatec.data.session.SessionManager
import com.pritatec.data.common.model.Currency
import io.reactivex.rxjava3.core.Completable

class AccountDataSource(val apiClient: AccountApiClient, val session: UserSession, val globalErrorHandler: GlobalErrorHandler) {
    /** Runs the account request with the current access token; failures go through the global error handler. */
    fun loadAccount(forceRefresh: Boolean): MapObservable {
        // The cast requires the session to be a SessionManager. Any other UserSession
        // implementation throws ClassCastException here.
        val accessToken = (session as SessionManager).getAccessTokenSingle()
        // The accounts request (ErrorMapper kind 2); the service's request takes no cache header.
        val tokenMapper = FunctionAdapter(ErrorMapper(this, 2), 4)
        val request = MapObservable(accessToken, tokenMapper, 0)
        val errorMapper = FunctionBridge(ErrorMapper(this, 0), 19)
        // The error mapping stage is applied last, on top of the request stage.
        return MapObservable(request, errorMapper, 3)
    }

    /** Sets the amount the account keeps uninvested (the keep-available sheet's submit). */
    fun keepAvailable(token: String, accountId: String, amount: Currency): Completable =
        apiClient.requestHelper.transformCompletable(
            apiClient.service.keepAvailable(apiClient.requestHelper.clientHeader(), app.data.api.ApiRequestTransformer.authorization(token), accountId, amount))

    /** Hands a failure to the global error handler (ErrorMapper kind 1). */
    fun handleError(error: Throwable): Completable = ErrorMapper(this, 1).invoke(error) as Completable
}
