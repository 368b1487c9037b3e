package server

import com.fasterxml.jackson.databind.ObjectMapper
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

private val json = ObjectMapper()
private val http = HttpClient.newHttpClient()

/** Test setup in raw HTTP against the backend stand-in: sends [body] as JSON (with the bearer [token], if any) and reads the JSON answer as a map. */
internal fun BackendServer.call(method: String, path: String, body: Any?, token: String?): Map<*, *> {
    val request = HttpRequest.newBuilder(URI.create(url + path))
        .method(method, HttpRequest.BodyPublishers.ofString(json.writeValueAsString(body ?: emptyMap<String, Any>())))
        .header("Content-Type", "application/json")
        .apply { if (token != null) header("Authorization", "Bearer $token") }
        .build()
    val text = http.send(request, HttpResponse.BodyHandlers.ofString()).body()
    return if (text.isEmpty()) emptyMap<Any, Any>() else json.readValue(text, Map::class.java)
}

/** Registers a user and books a bank deposit of [amount] EUR; returns the user's access token. */
internal fun BackendServer.registerWithDeposit(email: String, password: String, amount: Double): String {
    val registration = call("POST", "v1/user/preregister", mapOf("email" to email), null)["registrationToken"] as String
    call("PUT", "v1/user/preregister", mapOf("name" to "Ann", "surname" to "Lee", "password" to password,
        "country" to "LV", "promoCode" to null, "isLegal" to false), registration)
    val token = call("POST", "v1/user/register", null, registration)["accessToken"] as String
    call("POST", "v1/wallet/bank-payment", mapOf("language" to "en", "baseAmount" to mapOf("amount" to amount, "currency" to "EUR")), token)
    return token
}

/**
 * The e-mail confirmed (deposits and withdrawals are authorized) and the verification steps done, as the verification
 * flow, the e-mail's link and the ID-verification provider would leave them.
 */
fun BackendServer.verified(email: String) = state.users.getValue(email).apply {
    emailVerified = true
    profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postCode" to "LV-1010")
    taxResidences = listOf(mapOf("country" to "LV", "taxIdentificationNumber" to "123", "primary" to true))
    Routes.AML_FORMS.values.forEach { forms[it] = mapOf("answer" to "no") }
    identityVerified = true
    loanTermsAccepted = true
}

/** The suitability assessment answered with [options] (the option picked for each question, in order) and locked, as its web page leaves it. */
fun BackendServer.assessed(email: String, options: List<String>) = synchronized(state) {
    state.users.getValue(email).apply {
        surveyAnswers = Routes.QUESTIONS.zip(options) { (id, _, _), option -> id to option }.toMap()
        surveyVersion = state.newId()
        surveyLocked = true
    }
}
