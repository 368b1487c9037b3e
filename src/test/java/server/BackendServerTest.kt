package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.pritatec.data.account.model.AccountOverviewDO
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64

class BackendServerTest {
    private val json = ObjectMapper()
    private val http = HttpClient.newHttpClient()
    private lateinit var server: BackendServer
    private var clock = 1_700_000_000_000L

    @Before
    fun start() {
        server = BackendServer().start()
        server.state.now = { clock }
    }

    @After
    fun stop() = server.stop()

    private class Reply(val status: Int, val body: Map<*, *>, val raw: String) {
        val errorCode get() = (body["errors"] as List<*>).let { (it[0] as Map<*, *>)["code"] }
    }

    private fun call(method: String, path: String, body: Any? = null, token: String? = null): Reply {
        val request = HttpRequest.newBuilder(URI.create(server.url + path.trimStart('/')))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(json.writeValueAsString(it)) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        val response = http.send(request, HttpResponse.BodyHandlers.ofString())
        return Reply(response.statusCode(), if (response.body().isEmpty()) emptyMap<Any, Any>() else json.readValue(response.body(), Map::class.java), response.body())
    }

    /** Signs up through preregister, personal details and register; returns the login reply's body. */
    private fun signUp(email: String = "ann@example.com", password: String = "correct-horse"): Map<*, *> {
        val token = call("POST", "/v1/user/preregister", mapOf("email" to email)).body["registrationToken"] as String
        assertEquals(200, call("PUT", "/v1/user/preregister", mapOf("name" to "Ann", "surname" to "Lee", "password" to password,
            "country" to "LV", "promoCode" to null, "isLegal" to false), token).status)
        return call("POST", "/v1/user/register", emptyMap<String, String>(), token).body
    }

    private fun login(password: String = "correct-horse") =
        call("POST", "/v1/user/login", mapOf("username" to "ann@example.com", "password" to password, "deviceId" to "d1"))

    private fun eurAccount(token: String): Map<*, *> =
        (call("GET", "/v2/accounts", token = token).body["accounts"] as List<*>).map { it as Map<*, *> }.first { it["currency"] == "EUR" }

    @Test
    fun loginWithRightPasswordGivesTokensAndWrongPasswordIsRefused() {
        signUp()
        val ok = login()
        assertEquals(false, ok.body["twoFactorAuthenticationRequired"])
        assertEquals(200, call("GET", "/v1/user", token = ok.body["accessToken"] as String).status)

        val wrong = login("wrong-password")
        assertEquals(400, wrong.status)
        assertEquals(8400, wrong.errorCode)
    }

    @Test
    fun accessTokenExpiresAndRefreshGivesNewTokensUntilTheRefreshTokenExpires() {
        val first = signUp()
        val access = first["accessToken"] as String
        clock += BackendState.ACCESS_TTL + 1
        assertEquals(4002, call("GET", "/v1/user", token = access).errorCode)

        val refreshed = call("POST", "/v1/user/refresh-token", mapOf("refreshToken" to first["refreshToken"]), access).body
        assertNotEquals(access, refreshed["accessToken"])
        assertEquals(200, call("GET", "/v1/user", token = refreshed["accessToken"] as String).status)
        // the old refresh token was rotated away
        assertEquals(4004, call("POST", "/v1/user/refresh-token", mapOf("refreshToken" to first["refreshToken"])).errorCode)

        clock += BackendState.REFRESH_TTL + 1
        assertEquals(4004, call("POST", "/v1/user/refresh-token", mapOf("refreshToken" to refreshed["refreshToken"])).errorCode)
    }

    @Test
    fun lapsedSessionWithPinKeyNeedsTheChallengeSignedWithThatKey() {
        val first = signUp()
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.genKeyPair()
        // the app sends Base64 of the key's PEM text
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(keys.public.encoded) + "\n-----END PUBLIC KEY-----\n"
        val publicKey = Base64.getEncoder().encodeToString(pem.toByteArray())
        assertEquals(204, call("POST", "/v1/user/set-public-key", mapOf("publicKey" to publicKey, "authenticationMethod" to "pin"), first["accessToken"] as String).status)

        clock += BackendState.ACCESS_TTL + 1
        val challenge = call("POST", "/v1/user/refresh-token", mapOf("refreshToken" to first["refreshToken"])).body
        assertEquals(listOf("pin"), challenge["authenticationMethods"])

        fun sign(text: String, key: java.security.PrivateKey) = Base64.getEncoder().encodeToString(
            Signature.getInstance("SHA256withECDSA").run { initSign(key); update(text.toByteArray()); sign() })
        val other = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.genKeyPair()
        val wrong = call("POST", "/v1/user/validate-signature", mapOf("signature" to sign(challenge["challenge"] as String, other.private),
            "authenticationMethod" to "pin", "challengeId" to challenge["challengeId"]))
        assertEquals(4401, wrong.errorCode)

        assertEquals(204, call("POST", "/v1/user/validate-signature", mapOf("signature" to sign(challenge["challenge"] as String, keys.private),
            "authenticationMethod" to "pin", "challengeId" to challenge["challengeId"])).status)
        assertTrue(call("POST", "/v1/user/refresh-token", mapOf("refreshToken" to first["refreshToken"])).body.containsKey("accessToken"))
    }

    @Test
    fun withdrawalsAndOrdersBeyondTheBalanceAreRefused() {
        val token = signUp()["accessToken"] as String
        assertEquals(200, call("POST", "v1/wallet/bank-payment", mapOf("language" to "en", "baseAmount" to mapOf("amount" to 100.0, "currency" to "EUR")), token).status)
        val account = eurAccount(token)
        assertEquals(100.0, (account["accountBalance"] as Map<*, *>)["amount"])
        val bankAccountId = ((call("GET", "/v1/user/bank-accounts", token = token).body["bankAccounts"] as List<*>)[0] as Map<*, *>)["id"]

        val withdraw = call("POST", "/v1/withdraw/iban", mapOf("accountId" to account["id"], "bankAccountId" to bankAccountId, "amount" to 150.0), token)
        assertEquals(8404, withdraw.errorCode)
        val order = call("PUT", "/v1/note-series/orders", mapOf("isin" to "LV0000801234", "amount" to 150.0), token)
        assertEquals(8404, order.errorCode)

        assertEquals(204, call("PUT", "/v1/note-series/orders", mapOf("isin" to "LV0000801234", "amount" to 60.0), token).status)
        // read with the app's own kotlinx model, which refuses unknown keys
        val overview = Json.decodeFromString(AccountOverviewDO.serializer(), call("GET", "/v1/accounts/${account["id"]}/overview", token = token).raw)
        assertEquals(40.0, overview.total.available.amount, 0.0)
        assertEquals(60.0, overview.total.reserved.amount, 0.0)
    }

    @Test
    fun etfSaleNeedsAHoldingAndAPercentageUpToAHundred() {
        val token = signUp()["accessToken"] as String
        val sell = mapOf("orderType" to "SELL", "portfolioId" to 1, "percentage" to 50, "dynamicRebalancingEnabled" to false)
        assertEquals(8000, call("POST", "/v1/etf-portfolios/orders", sell, token).errorCode)
        call("POST", "v1/wallet/bank-payment", mapOf("language" to "en", "baseAmount" to mapOf("amount" to 100.0, "currency" to "EUR")), token)
        call("POST", "/v1/etf-portfolios/orders", mapOf("orderType" to "BUY", "portfolioId" to 1, "monetaryAmount" to 80.0, "dynamicRebalancingEnabled" to true), token)
        assertEquals(8000, call("POST", "/v1/etf-portfolios/orders", sell + ("percentage" to 150), token).errorCode)
        assertEquals(204, call("POST", "/v1/etf-portfolios/orders", sell, token).status)
    }

    @Test
    fun wrongTwoFactorCodeIsRefusedAndTheSentCodeEnablesSms() {
        val token = signUp()["accessToken"] as String
        assertEquals(204, call("POST", "/v1/user/two-factor-authentication", mapOf("enable" to true, "method" to "ma_sms", "phoneNumber" to "+37120000000"), token).status)
        val sent = server.state.outbox.last().takeLast(6)
        val wrong = if (sent == "000000") "111111" else "000000"
        val refused = call("POST", "/v1/user/two-factor-authentication", mapOf("oneTimePassword" to wrong), token)
        assertEquals(8403, refused.errorCode)
        assertEquals("oneTimePassword", ((refused.body["errors"] as List<*>)[0] as Map<*, *>)["field"])

        assertEquals(204, call("POST", "/v1/user/two-factor-authentication", mapOf("oneTimePassword" to sent), token).status)
        assertEquals("ma_sms", call("GET", "/v1/user", token = token).body["mfaMethod"])
        // the next login waits for a code
        assertEquals(true, login().body["twoFactorAuthenticationRequired"])
    }
}
