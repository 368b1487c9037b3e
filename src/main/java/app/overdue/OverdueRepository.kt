package app.overdue

import app.auth2.UserSession
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.overdue.data.OverdueRemoteSource
import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueCaseUpdatesDO
import com.pritatec.data.model.OverdueGraphDO
import com.pritatec.data.model.OverdueTableDO
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * The overdue (in recovery) data of the overdue screen, asked with the session's access token: an
 * account's recovery graph and case table and the lender companies' expected recovery. A failure goes
 * through the global error handler and then on to the subscriber.
 */
class OverdueRepository(
    val remoteSource: OverdueRemoteSource,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
) {
    fun getGraph(accountId: String): Single<OverdueGraphDO> =
        request { language, token -> remoteSource.api.getAccountData(language, token, accountId) }

    fun getTable(accountId: String): Single<OverdueTableDO> =
        request { language, token -> remoteSource.api.getAccountDetails(language, token, accountId) }

    fun getExpectedRecovery(): Single<OverdueCaseDO> =
        request { language, token -> remoteSource.api.getOverview(language, token) }

    /** The update history of one lender company's case (the overdue case screen). */
    fun getOverdueCase(lenderCompanyId: String): Single<OverdueCaseUpdatesDO> =
        request { language, token -> remoteSource.api.getLenderCompanyData(language, token, lenderCompanyId) }

    private fun <T : Any> request(call: (String, String) -> Single<Response<T>>): Single<T> {
        val transformer = remoteSource.requestHelper
        return (session as SessionManager).accessTokenSingle
            .flatMap { token -> transformer.withNetworkCheck(call(transformer.languageCode, ApiRequestTransformer.bearer(token))) }
            .onErrorResumeNext { error -> globalErrorHandler.handleError(error).andThen(Single.error(error)) }
    }
}
