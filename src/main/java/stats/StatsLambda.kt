/*
 * Two functions turn an access token into an authenticated API request, and each request is
 * wrapped by its client's request transformer. One posts a form map to a given URL through the
 * client in the stats dependencies. The other asks the investment repository's client for a
 * portfolio distribution grouping. Both send the client header and a bearer header built from the
 * token they receive.
 */
package stats

import app.chip.AccountType
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs
import app.ui.common.toRoutePath
import app.invest.breakdown.InvestmentRepository
import app.data.api.ApiRequestTransformer

internal class StatsLambda(
    private val holder: StatsDependencies,
    private val url: String,
    private val result: Map<String, Any?>
) : Function1<String, Any?> {

    /**
     * The same transformer supplies the client header and wraps the submitted call, so both come
     * from one data source.
     */
    override fun invoke(accessToken: String): Any? {
        val dataSource = holder.apiClient
        val transformer = dataSource.requestTransformer
        return transformer.transform(
            dataSource.api.submitForm(
                url,
                transformer.clientHeader(),
                ApiRequestTransformer.bearer(accessToken),
                result
            )
        )
    }
}

internal class StatsBreakdownLambda(
    private val repository: InvestmentRepository,
    private val args: StatsBreakdownArgs,
    private val type: AccountType
) : Function1<String, Any?> {

    /**
     * Both ids, the two fixed field names and the account type's route path go to the account's
     * distribution group request in this order.
     */
    override fun invoke(token: String): Any? {
        val apiClient = repository.apiClient
        val id = args.id
        val detailsId = args.detailsId
        val transformer = apiClient.requestTransformer
        return transformer.transform(
            apiClient.service.getAccountPortfolioDistributionGroup(
                transformer.clientHeader(),
                ApiRequestTransformer.bearer(token),
                id,
                "investmentStatus",
                detailsId,
                "loanOriginators",
                type.toRoutePath()
            )
        )
    }
}
