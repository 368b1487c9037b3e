/*
 * Receives calls from the suitability page's JavaScript and turns each into a SuitabilityWebClicks
 * callback. SuitabilityWebLoadAction registers one instance under the name MobileWebView, built
 * with the product the screen was opened for. Most handlers first log
 * suitability_complete_assessment_result with the handler's own name as source and then fire a
 * callback; onExitClick and onLoansContinueClick log nothing.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.analytics4.AnalyticsTracker
import app.ui.common.InvestUiUtils
import com.pritatec.suitability.ui.web.SuitabilityWebProduct

class MobileWebBridge(
    val product: SuitabilityWebProduct,
    val analytics: AnalyticsTracker,
    val clicks: SuitabilityWebClicks
) {
    @JavascriptInterface
    fun onExitClick() {
        clicks.onExitClicked.invoke()
    }

    @JavascriptInterface
    fun onInvestBondsClick() {
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to ::onInvestBondsClick.name), "suitability_complete_assessment_result")
        clicks.onClickedOn.invoke(SuitabilityWebProduct.BONDS)
    }

    @JavascriptInterface
    fun onInvestEtfsClick() {
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to ::onInvestEtfsClick.name), "suitability_complete_assessment_result")
        clicks.onClickedOn.invoke(SuitabilityWebProduct.ETFS)
    }

    @JavascriptInterface
    fun onInvestRealEstateClick() {
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to ::onInvestRealEstateClick.name), "suitability_complete_assessment_result")
        clicks.onClickedOn.invoke(SuitabilityWebProduct.REAL_ESTATE)
    }

    @JavascriptInterface
    fun onInvestMelviToClick() {
        // The source here is a fixed string that differs from the method's name, unlike the
        // callable-reference sources of the other handlers.
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to "onInvestMelviToClicked"), "suitability_complete_assessment_result")
        clicks.onInvestMelviToClicked.invoke()
    }

    @JavascriptInterface
    fun onLoansContinueClick() {
        // Passes the bridge's own product rather than a fixed one, as onLoansCustomClick and the
        // last loans handler also do.
        clicks.onClickedOn.invoke(product)
    }

    @JavascriptInterface
    fun onLoansCustomClick() {
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to ::onLoansCustomClick.name), "suitability_complete_assessment_result")
        clicks.onClickedOn.invoke(product)
    }

    @JavascriptInterface
    fun onLoansManualClick() {
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to ::onLoansManualClick.name), "suitability_complete_assessment_result")
        clicks.onClickedOn.invoke(SuitabilityWebProduct.LOANS_MANUAL)
    }

    @JavascriptInterface
    fun onLoansPritatecClick() {
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to ::onLoansPritatecClick.name), "suitability_complete_assessment_result")
        clicks.onClickedOn.invoke(product)
    }

    @JavascriptInterface
    fun toOverviewClick() {
        analytics.logger.logEvent(InvestUiUtils.bundleOf("source" to ::toOverviewClick.name), "suitability_complete_assessment_result")
        clicks.toOverviewClicked.invoke()
    }
}
