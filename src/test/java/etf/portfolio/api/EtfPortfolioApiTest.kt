package etf.portfolio.api

import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.network.model.EtfCreateBuyOrderRequest
import com.pritatec.etfs.network.model.EtfCreateSellOrderRequest
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer
import server.call
import server.registerWithDeposit

/** The ETF buy and sell orders, sent through the app's API interface and order models to the backend stand-in. */
class EtfPortfolioApiTest {
    private lateinit var server: BackendServer
    private lateinit var api: EtfPortfolioApi
    private lateinit var bearer: String

    private fun eurBalance(): Double {
        val accounts = server.call("GET", "v2/accounts", null, bearer.removePrefix("Bearer "))["accounts"] as List<*>
        val eur = accounts.map { it as Map<*, *> }.first { it["currency"] == "EUR" }
        return (eur["accountBalance"] as Map<*, *>)["amount"] as Double
    }

    @Before
    fun start() {
        server = BackendServer().start()
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        bearer = "Bearer $token"
        api = Retrofit.Builder()
            .baseUrl(server.url)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(EtfPortfolioApi::class.java)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun buyOrderTakesTheAmountAndSellOrderReturnsItsShare() {
        val buy = api.buyOrder("en", bearer, EtfCreateBuyOrderRequest.create("1", Currency(80.0, "EUR"), true)).blockingGet()
        assertEquals(204, buy.code())
        assertEquals(20.0, eurBalance(), 0.0)

        val sell = api.sellOrder("en", bearer, EtfCreateSellOrderRequest.create("1", 25, false)).blockingGet()
        assertEquals(204, sell.code())
        assertEquals(40.0, eurBalance(), 0.0)
    }
}
