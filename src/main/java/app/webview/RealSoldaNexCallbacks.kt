package app.webview

import com.pritatec.suitability.ui.web.SuitabilityWebProduct

/**
 * What the screen that opens the suitability web sheet hears from it: a product picked on the
 * page, the assessment completed, the sheet left, or a retry of the screen's own load. Each host
 * overrides the ones it reacts to; the rest do nothing. The sheet reports the page's product pick only: a host that
 * hears the assessment completed (bond and real estate details) hears it from that pick.
 */
interface RealSoldaNexCallbacks {
    fun onProductSelected(product: SuitabilityWebProduct) = onSuitabilityCompleted(product)

    fun onSuitabilityCompleted(product: SuitabilityWebProduct) {}

    fun onSuitabilityClosed() {}

    /** Hosts name their retry either way; onRetry hands on to retry unless overridden. */
    fun onRetry() = retry()

    fun retry() {}
}
