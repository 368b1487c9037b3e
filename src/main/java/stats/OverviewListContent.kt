/*
 * Fills a lazy list with the overview's rows in a fixed order: two content rows always, then
 * notice, banner and campaign rows only when the content has them, a section spacer, one of two
 * product-promo rows, and a bottom spacer. The int passed to each ScreenContentLambda or
 * ComposeItemRenderer tells its row apart.
 */
package stats

import overview.OverviewAnalytics
import androidx.compose.foundation.lazy.LazyListScope
import app.overview2.Clicks
import app.overview2.ComposableLambdas
import app.overview2.Content
import app.ui.compose.ScreenContentLambda
import app.overview2.ComposeItemRenderer

// Moved here from StatsLambda.kt, whose other classes build: this list content reads another
// version of the overview's Content (notice, banner, campaign) and stays out of the build.
internal class OverviewListContent(
    private val content: Content,
    private val clicks: Clicks,
    private val analytics: OverviewAnalytics
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = ScreenContentLambda(content, clicks, 0))
        scope.item(content = ScreenContentLambda(content, clicks, 1))
        if (content.notice != null) {
            // The notice row uses the two-argument ScreenContentLambda, clicks first, with no int.
            scope.item(content = ScreenContentLambda(clicks, content))
        }
        if (content.banner != null) {
            // The banner row gets its own spacer before it and is the one row that receives
            // analytics.
            scope.item(content = ComposableLambdas.bannerSpacer)
            scope.item(content = ComposeItemRenderer(content, analytics, clicks, 9))
        }
        if (content.campaign != null) {
            scope.item(content = ScreenContentLambda(content, clicks, 3))
        }
        scope.item(content = ComposableLambdas.sectionSpacer)
        val productPromo = content.productPromo
        // Exactly one of rows 4 and 5 is added, by whether productPromo is null; reading it once
        // into a local keeps both checks on the same value.
        if (productPromo == null) {
            scope.item(content = ScreenContentLambda(content, clicks, 4))
        }
        if (productPromo != null) {
            scope.item(content = ScreenContentLambda(content, clicks, 5))
        }
        scope.item(content = ComposableLambdas.bottomSpacer)
    }
}
