package app.account.api

import bridges.FunctionBridge
import app.auth2.UserSession
import profile.AccountApiClient
import app.events.GlobalErrorHandler
import hf.f_2 as MapObservable
import com.pritatec.data.session.SessionManager

class AccountDataSource(val apiClient: AccountApiClient, val session: UserSession, val globalErrorHandler: GlobalErrorHandler) {
    /**
     * Loads the user's accounts (GET /v2/accounts, ErrorMapper kind 2) with the current access token; failures go
     * through the global error handler. That request takes no cache header, so [forceRefresh] changes nothing.
     */
    fun loadAccount(forceRefresh: Boolean): MapObservable {
        // The cast requires the session to be a SessionManager. Any other UserSession
        // implementation throws ClassCastException here.
        val accessToken = (session as SessionManager).getAccessTokenSingle()
        val tokenMapper = FunctionBridge(ErrorMapper(this, 2), 4)
        val request = MapObservable(accessToken, tokenMapper, 0)
        val errorMapper = FunctionBridge(ErrorMapper(this, 0), 19)
        // The error mapping stage is applied last, on top of the request stage.
        return MapObservable(request, errorMapper, 3)
    }
}
