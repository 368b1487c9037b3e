// Stands in for the app's own backend (its REST API server, which can't be had): one in-memory server on localhost.
package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An error in the shape the app parses: {"errorCode": .., "errors": [{"code", "field", "message"}]} (no "title": the app reads a present one as text). */
class ApiError(val status: Int, val code: Int, val field: String, message: String) : RuntimeException(message)

/** One incoming call: path parameters, query, JSON body and, for authenticated routes, the caller's session. */
class Call(val params: Map<String, String>, val query: Map<String, String>, val headers: Map<String, String>, val body: Map<String, Any?>) {
    lateinit var session: Session
    val user: User get() = session.user

    fun text(key: String): String = (body[key] ?: throw ApiError(400, 8000, key, "$key is required")).toString()
    fun textOrNull(key: String): String? = body[key]?.toString()
    fun number(key: String): Double = text(key).toDoubleOrNull() ?: throw ApiError(400, 8000, key, "$key must be a number")
    @Suppress("UNCHECKED_CAST")
    fun obj(key: String): Map<String, Any?> = body[key] as? Map<String, Any?> ?: throw ApiError(400, 8000, key, "$key is required")
    fun bearer(): String? = headers["authorization"]?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
}

/** [auth]: 0 open, 1 a full session, 2 a session that may still wait for its two-factor code. */
class Route(val method: String, template: String, val auth: Int, val handler: (Call) -> Any?) {
    private val names = Regex("\\{(\\w+)}").findAll(template).map { it.groupValues[1] }.toList()
    /** {rest} takes the remaining segments; {type} (glued to "portfolio...") nothing or a part's own segment; any other {name} one segment. */
    private val regex = Regex("/?" + template.trimStart('/').replace("{rest}", "(.+)").replace("{type}", "((?:/(?:claims|notes))?)").replace(Regex("\\{\\w+}"), "([^/]*)"))

    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val m = regex.matchEntire(path) ?: return null
        return names.zip(m.groupValues.drop(1)).toMap()
    }
}

/**
 * Serves the paths of the app's API interfaces. Point the app at [url] through its KEY_API_URL setting;
 * the routes are in [Routes], the rules in [BackendState].
 */
class BackendServer @JvmOverloads constructor(port: Int = 0, val state: BackendState = BackendState()) {
    private val json = ObjectMapper()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = Routes(state).all

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): BackendServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        var status = 200
        val result: Any? = try {
            synchronized(state) { dispatch(exchange, path) }
        } catch (e: ApiError) {
            status = e.status
            mapOf("errorCode" to e.code, "errors" to listOf(mapOf("code" to e.code, "field" to e.field, "message" to e.message)))
        } catch (e: Exception) {
            status = 400
            mapOf("errorCode" to 0, "errors" to listOf(mapOf("code" to 0, "field" to "root", "message" to (e.message ?: e.toString()))))
        }
        if (result == null || result == Unit) {
            exchange.sendResponseHeaders(if (status == 200) 204 else status, -1)
            return
        }
        val bytes = json.writeValueAsBytes(result)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(exchange: HttpExchange, path: String): Any? {
        val method = exchange.requestMethod
        if (path in state.down) throw ApiError(500, 0, "root", "The service is unavailable")
        val (route, params) = routes.firstNotNullOfOrNull { r -> r.match(method, path)?.let { r to it } }
            ?: throw ApiError(404, 0, "root", "No endpoint $method $path")
        val raw = exchange.requestBody.readBytes()
        val body = if (raw.isEmpty()) emptyMap() else json.readValue(raw, Map::class.java) as Map<String, Any?>
        val headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() }
        val call = Call(params.mapValues { decode(it.value) }, query(exchange.requestURI.rawQuery), headers, body)
        if (route.auth > 0) call.session = state.authenticate(call.bearer(), route.auth == 2)
        return route.handler(call)
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun query(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate { p -> p.substringBefore('=').let(::decode) to decode(p.substringAfter('=', "")) } ?: emptyMap()

    companion object {
        /** Starts the server on the port given as the first argument (0 or none: a free port) and prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("Backend stand-in listening on ${server.url} (store it as KEY_API_URL)")
        }
    }
}
