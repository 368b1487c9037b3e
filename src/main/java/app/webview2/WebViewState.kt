/*
 * Bundles the two subjects the dialog listens to: session tokens and errors.
 */
package app.webview2

import io.reactivex.rxjava3.subjects.PublishSubject

data class WebViewState (
    val toWebView: PublishSubject<Any>,
    val toError: PublishSubject<Any>) {

    override fun toString(): String = "State(toWebView=$toWebView, toError=$toError)"
}
