package stats

import overview.OverviewAnalytics
import androidx.compose.foundation.lazy.LazyListScope
import app.chip.AccountType
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs
import common.toRoutePath
import app.invest.breakdown.InvestmentRepository
import app.data.api.ApiRequestTransformer
import app.overview2.Clicks
import app.overview2.ComposableLambdas
import app.overview2.Content
import app.ui.compose.ScreenContentLambda
import app.overview2.ComposeItemRenderer

internal class StatsLambda(
    private val holder: StatsDependencies,
    private val url: String,
    private val result: Map<String, Any?>
) : Function1<String, Any?> {

    /**
     * Submits result to url with the client header and a bearer header built from this token. The
     * call goes through the request transformer.
     */
    override fun invoke(accessToken: String): Any? {
        val dataSource = holder.apiClient
        val transformer = dataSource.requestTransformer
        return transformer.transform(
            dataSource.api.submit(
                url,
                transformer.clientHeader(),
                ApiRequestTransformer.bearer(accessToken),
                result
            )
        )
    }
}

internal class OverviewListContent(
    private val content: Content,
    private val clicks: Clicks,
    private val analytics: OverviewAnalytics
) : Function1<LazyListScope, Unit> {

    /**
     * Render order is the add order: two fixed sections, then the optional notice, banner and
     * campaign, a spacer, one promo variant and a bottom spacer.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ScreenContentLambda(content, clicks, 0))
        scope.item(content = ScreenContentLambda(content, clicks, 1))
        if (content.notice != null) {
            scope.item(content = ScreenContentLambda(clicks, content))
        }
        if (content.banner != null) {
            // The banner's spacer is added only together with the banner.
            scope.item(content = ComposableLambdas.bannerSpacer)
            scope.item(content = ComposeItemRenderer(content, analytics, clicks, 9))
        }
        if (content.campaign != null) {
            scope.item(content = ScreenContentLambda(content, clicks, 3))
        }
        scope.item(content = ComposableLambdas.sectionSpacer)
        val productPromo = content.productPromo
        // Exactly one variant is added: 4 when productPromo is null, 5 otherwise.
        if (productPromo == null) {
            scope.item(content = ScreenContentLambda(content, clicks, 4))
        }
        if (productPromo != null) {
            scope.item(content = ScreenContentLambda(content, clicks, 5))
        }
        scope.item(content = ComposableLambdas.bottomSpacer)
    }
}

internal class StatsBreakdownLambda(
    private val repository: InvestmentRepository,
    private val args: StatsBreakdownArgs,
    private val type: AccountType
) : Function1<String, Any?> {

    /**
     * Both ids, the two fixed field names and the account type's route path go to getBreakdown in
     * this order.
     */
    override fun invoke(token: String): Any? {
        val apiClient = repository.apiClient
        val id = args.id
        val detailsId = args.detailsId
        val transformer = apiClient.requestTransformer
        return transformer.transform(
            apiClient.service.getBreakdown(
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
