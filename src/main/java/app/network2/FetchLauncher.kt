/*
 * Performs one HTTPS GET on a fixed URL with the given headers, run through M_2.e with the
 * caller's scope and the client's IO dispatcher. The status code picks the path: a success body is
 * read as text and handed to the parser, a redirect goes to client.follow, and other codes raise
 * errors built by the client.
 */
package app.network2

import kotlinx.coroutines.CoroutineScope
import Af.M_2
import app.bonds.ui.BondUtils
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

private class FetchLauncher(
    private val client: HttpRequester,
    private val url: URL,
    private val headers: Map<String, String>,
    private val parser: BondUtils
) {
    suspend fun launch(scope: CoroutineScope) =
        M_2.e(scope, client.ioDispatcher, {
            var connection: HttpsURLConnection? = null
            try {
                connection = client.openConnection(url)
                connection.requestMethod = "GET"
                client.setHeaders(connection, headers)
                val responseCode = connection.responseCode
                // Ranges are tested in this order, so a code outside all three falls through to
                // serverError.
                if (responseCode in client.successRange) {
                    val response = connection.inputStream.use { client.readText(it) }
                    parser.loadValue(response)
                } else if (responseCode in client.redirectRange) {
                    client.follow(
                        connection,
                        parser,
                    )
                } else if (responseCode in client.errorRange) {
                    throw client.clientError(
                        connection,
                    )
                } else {
                    throw client.serverError(connection)
                }
            } catch (e: AccessCheckoutException) {
                // Rethrown unchanged so it is not wrapped a second time below.
                throw e
            } catch (e: Exception) {
                throw AccessCheckoutException(
                    e.message ?: "An exception was thrown when trying to establish a connection", e
                )
            } finally {
                // Runs on every path; connection stays null if openConnection threw.
                connection?.disconnect()
            }
        })
}
