/*
 * Opens and answers the suitability web page by mode. Mode 0 takes the token, wires the page's
 * callbacks to this class in mode 1 and to SuitabilityWebAction in modes 1 to 4, builds the URL,
 * attaches the client and the MobileWebView bridge, and loads the page. Any other mode receives
 * the product the page picked: LOANS_MANUAL restarts MainActivity at the overview with that
 * redirect, and every other product closes the dialog and reports the fragment's own args product.
 */
package app.webview

import android.content.Intent
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.suitability.ui.web.SuitabilityWebFragment
import com.pritatec.suitability.ui.web.SuitabilityWebProduct

class SuitabilityWebLoadAction(
    val fragment: SuitabilityWebFragment,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // Loads the suitability page for the received token
            0 -> {
                val token = value as String?
                val webPage = fragment.webPage
                val webView = fragment.requireBinding().webView
                val product = fragment.args.product
                // A null token throws NullPointerException here, before any client, bridge or
                // setting is applied to the web view.
                token!!

                val clicks = SuitabilityWebClicks(
                    onClickedOn = SuitabilityWebLoadAction(fragment, 1),
                    onInvestMelviToClicked = SuitabilityWebAction(fragment, 1),
                    onTokenExpired = SuitabilityWebAction(fragment, 2),
                    onExitClicked = SuitabilityWebAction(fragment, 3),
                    toOverviewClicked = SuitabilityWebAction(fragment, 4)
                )

                val config = webPage.appConfig
                val strings = webPage.strings
                // Each product has two template strings; a flavor of exactly "production" picks
                // the first number and any other flavor picks the second. The when covers every
                // product, so a new one needs a branch.
                val urlTemplate = when (product) {
                    SuitabilityWebProduct.ETFS ->
                        strings.getString(if (config.flavor == "production") 2132019167 else 2132019175)
                    SuitabilityWebProduct.BONDS ->
                        strings.getString(if (config.flavor == "production") 2132019166 else 2132019174)
                    SuitabilityWebProduct.REAL_ESTATE ->
                        strings.getString(if (config.flavor == "production") 2132019172 else 2132019180)
                    SuitabilityWebProduct.LOANS_CORE ->
                        strings.getString(if (config.flavor == "production") 2132019171 else 2132019179)
                    SuitabilityWebProduct.LOANS_AUTOMATED ->
                        strings.getString(if (config.flavor == "production") 2132019169 else 2132019177)
                    SuitabilityWebProduct.LOANS_MANUAL ->
                        strings.getString(if (config.flavor == "production") 2132019170 else 2132019178)
                }
                // The token fills the template's format specifier; String.format ignores extra
                // arguments, so a template without a specifier comes back unchanged.
                val url = String.format(urlTemplate, token)

                // The client gets the final URL so it can compare a link's host with this page's
                // host when it looks for logged-out links.
                webView.webViewClient = SuitabilityWebViewClient(0, webPage, clicks, url)
                // The bridge is added before loadUrl because WebView exposes injected objects only
                // to pages loaded after the call.
                webView.addJavascriptInterface(
                    MobileWebBridge(
                        product = product,
                        analytics = webPage.analytics,
                        clicks = clicks
                    ),
                    "MobileWebView"
                )

                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true

                webView.loadUrl(url)
            }
            // Handles a product chosen on the page
            else -> {
                val product = value as SuitabilityWebProduct
                when (product) {
                    SuitabilityWebProduct.LOANS_MANUAL -> {
                        val context = fragment.requireContext()
                        val overview = Tab.Main.OVERVIEW(Tab.ProductRedirect.LOANS_MANUAL)
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("KEY_TAB", overview)
                        fragment.startActivity(intent)
                    }
                    else -> {
                        fragment.dismiss()
                        // Reports fragment.args.product, so here the value the page sent only
                        // decides that this branch runs.
                        fragment.callbacks.onProductSelected(fragment.args.product)
                    }
                }
            }
        }
    }

}
