/*
 * Builds chains that take the session's access token and turn it into one authenticated document
 * request, with failures routed to the global error handler. Each method starts from the session's
 * accessTokenSingle, adds an ApiTokenFunction token branch in an adapter, then an ApiTokenFunction
 * error branch; loadDocuments also adds a DocsResponseFunction step. The ids pick the request: 1
 * is the base prospectus, 3 the cession contracts, 0 the regulatory documents and 8 the
 * marketplace documents, while 2 and 9 go to the error handler.
 */
package data.remote

import app.auth2.UserSession
import com.pritatec.data.session.SessionManager
import app.functions.FunctionAdapter as ValidateCallbackAdapter
import app.functions.FunctionAdapter
import documents.DocsResponseFunction
import app.events.GlobalErrorHandler
import hf.d_2
import hf.f_2
import docs.network.DocumentsRepository

/**
 * The session must be a SessionManager at runtime, because every method casts it, and any other
 * UserSession makes the call throw ClassCastException.
 */
class AuthRepository(
        val apiClient: DocumentsRepository,
        val session: UserSession,
        val globalErrorHandler: GlobalErrorHandler,
) {

    // flatMap (mode 0) into the token request, then onErrorResumeNext (mode 3) through the error handler
    fun refreshSession() =
            f_2(
                    f_2(
                            (session as SessionManager).accessTokenSingle,
                            ValidateCallbackAdapter(ApiTokenFunction(this, 1), 21),
                            0
                    ),
                    ValidateCallbackAdapter(ApiTokenFunction(this, 2), 22),
                    3
            )

    // Same chain as above, followed by doOnSuccess (mode 2)
    fun loadDocuments() =
            d_2(
                    f_2(
                            f_2(
                                    (session as SessionManager).accessTokenSingle,
                                    ValidateCallbackAdapter(ApiTokenFunction(this, 8), 29),
                                    0
                            ),
                            FunctionAdapter(ApiTokenFunction(this, 9), 0),
                            3
                    ),
                    FunctionAdapter(DocsResponseFunction(3), 1),
                    2
            )

    // The cession contracts (id 3) and the regulatory documents (id 0), each with the error
    // fallback of refreshSession (id 2)
    fun loadCessionContracts() =
            f_2(
                    f_2(
                            (session as SessionManager).accessTokenSingle,
                            ValidateCallbackAdapter(ApiTokenFunction(this, 3), 23),
                            0
                    ),
                    ValidateCallbackAdapter(ApiTokenFunction(this, 2), 22),
                    3
            )

    fun loadRegulatoryDocuments() =
            f_2(
                    f_2(
                            (session as SessionManager).accessTokenSingle,
                            ValidateCallbackAdapter(ApiTokenFunction(this, 0), 20),
                            0
                    ),
                    ValidateCallbackAdapter(ApiTokenFunction(this, 2), 22),
                    3
            )
}
