/*
 * Builds one of five objects on demand, chosen by the integer kind set at construction: for kind
 * 0, whatever a builder returns after it is loaded with a cache, timeouts, a TLS socket factory
 * pinned to the API host and several interceptors; otherwise a SessionManager,
 * MelviToConfirmViewModel, DashboardMappers or OverdueCaseMapperImpl. Each constructor fills six
 * supplier slots, and get() reads those slots, casts each supplied value to the type its branch
 * expects and passes them on. The secondary constructors fix kind to 2, 1 or 0 and place their
 * arguments in slot orders specific to that kind, so which slot holds a dependency depends on the
 * constructor used.
 */
package app.factory

import app.api.factory.ServiceFactory
import app.typeface.TemporalQueryAdapter
import app.melvito.confirm2.SessionListener
import app.melvito.confirm2.MelviToConfirmViewModel
import app.etfs.dashboard.DashboardMappers
import app.etf.orders.OrderDependencies
import app.events.GlobalErrorHandler
import app.account.NotificationStateStore
import app.account.DeviceIdStore
import app.account.UserRepository
import app.analytics4.AnalyticsTracker
import app.network.referral.ReferFriendInterceptor
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.session.Authenticator
import app.network.interceptors.ApiKeyInterceptor as ClientTokenInterceptor
import app.network.interceptors.UserIdInterceptor as DeviceIdInterceptor
import app.network.interceptors.UserAgentInterceptor
import overdue.OverdueCaseMapperImpl
import storage.KeyValueStorage
import com.datatheorem.android.trustkit.TrustKit
import app.time.ElapsedRealtimeClock
import account.ui.mapping.DateFormatter
import api.ApiUrlProvider
import ag.c_2
import chart.ChartMapper
import com.pritatec.data.session.SessionManager
import di.providers.ScopedSupplier
import di.providers.SupplierProvider
import etf.about.AboutMapperHolder
import etf.orders.ProfileMapper
import holdings.PortfolioFormatterApi
import okhttp3.logging.HttpLoggingInterceptor
import suitability.survey2.SurveyRepository
import theme.StringResources
import Zf.*
import java.net.URL
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * @param kind selects what [get] builds: 0 = [I_2], 1 = [SessionManager], 2 = [MelviToConfirmViewModel],
 * 3 = [DashboardMappers], any other value = [OverdueCaseMapperImpl].
 */
class ApiClientProvider : ScopedSupplier {
    /**
     * Selects the branch in get(); every value other than 0 to 3, negatives included, falls
     * through to the OverdueCaseMapperImpl branch.
     */
    val kind: Int
    /**
     * The six slots hold different dependencies per kind, for example firstProvider holds the
     * cache supplier for kind 0, the session listener for kind 2 and a CurrencyFormatProvider for
     * kinds above 3.
     */
    val firstProvider: SupplierProvider
    val secondProvider: SupplierProvider
    val thirdProvider: SupplierProvider
    val fourthProvider: SupplierProvider
    val fifthProvider: SupplierProvider
    val sixthProvider: SupplierProvider

    /**
     * Stores the slots in parameter order with an explicit kind; it is the only constructor that
     * yields kind 3 and higher, and then the fifth argument (kind 3) or the first (other kinds)
     * must itself be a CurrencyFormatProvider, not merely supply one.
     */
    constructor(
        firstProvider: ScopedSupplier,
        secondProvider: ScopedSupplier,
        thirdProvider: ScopedSupplier,
        fourthProvider: ScopedSupplier,
        fifthProvider: ScopedSupplier,
        sixthProvider: SupplierProvider,
        kind: Int,
    ) {
        this.kind = kind
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
    }

    /**
     * Fixes kind to 2; the mapping is not positional, since the first argument goes to
     * sixthProvider and the last to secondProvider, matching the reads in the kind-2 branch of
     * get().
     */
    constructor(
        schedulerProvider: SupplierProvider,
        surveyRepository: SupplierProvider,
        userRepository: SupplierProvider,
        notificationStateStore: SupplierProvider,
        sessionListener: SupplierProvider,
        analyticsTracker: ServiceFactory,
    ) {
        this.kind = 2
        this.sixthProvider = schedulerProvider
        this.thirdProvider = surveyRepository
        this.fourthProvider = userRepository
        this.fifthProvider = notificationStateStore
        this.firstProvider = sessionListener
        this.secondProvider = analyticsTracker
    }

    /**
     * Fixes kind to 1, placing authenticator in sixthProvider and keyValueStorage in
     * secondProvider.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        module: TemporalQueryAdapter,
        authenticator: SupplierProvider,
        elapsedRealtime: ValueProvider,
        globalErrorHandler: SupplierProvider,
        userManager: SupplierProvider,
        notificationStateStore: SupplierProvider,
        keyValueStorage: SupplierProvider,
    ) {
        this.kind = 1
        this.sixthProvider = authenticator
        this.firstProvider = elapsedRealtime
        this.thirdProvider = globalErrorHandler
        this.fourthProvider = userManager
        this.fifthProvider = notificationStateStore
        this.secondProvider = keyValueStorage
    }

    /**
     * Fixes kind to 0; get() later reads the client-token supplier from sixthProvider and the URL
     * supplier from fourthProvider because of how this constructor spreads its arguments.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        module: TemporalQueryAdapter,
        okHttpCache: DependencyProvider,
        loggingHttpInterceptor: ServiceFactory,
        clientTokenInterceptor: SupplierProvider,
        userAgentInterceptor: SupplierProvider,
        apiUrlProvider: SupplierProvider,
        deviceIdInterceptor: SupplierProvider,
    ) {
        this.kind = 0
        this.firstProvider = okHttpCache
        this.secondProvider = loggingHttpInterceptor
        this.sixthProvider = clientTokenInterceptor
        this.thirdProvider = userAgentInterceptor
        this.fourthProvider = apiUrlProvider
        this.fifthProvider = deviceIdInterceptor
    }

    /**
     * Nothing is cached: each call asks the slot suppliers again and constructs its result anew,
     * and a supplier returning the wrong type fails with ClassCastException at the cast.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
        val okHttpCache = firstProvider.get() as f_2
        // A new ReferFriendInterceptor is made on each kind-0 call rather than taken from a slot.
        val referFriendInterceptor = ReferFriendInterceptor(0)
        val httpLoggingInterceptor = secondProvider.get() as HttpLoggingInterceptor
        val clientTokenInterceptor = sixthProvider.get() as ClientTokenInterceptor
        val userAgentInterceptor = thirdProvider.get() as UserAgentInterceptor
        val apiUrlProvider = fourthProvider.get() as ApiUrlProvider
        val deviceIdInterceptor = fifthProvider.get() as DeviceIdInterceptor
        val okHttpClientBuilder = H_2()
        // The same arguments, 60 with TimeUnit.SECONDS, are passed to c_2.b for three builder
        // fields, so all three receive one identical value.
        val unit = TimeUnit.SECONDS
        okHttpClientBuilder.w = c_2.b("timeout", 60L, unit)
        okHttpClientBuilder.y = c_2.b("timeout", 60L, unit)
        okHttpClientBuilder.x = c_2.b("timeout", 60L, unit)
        okHttpClientBuilder.k = okHttpCache
        // TLS for the API host goes through the pinning trust manager for that host.
        if (TrustKit.getInstance() == null) {
            throw IllegalStateException("TrustKit has not been initialized")
        }
        // Pinning follows whatever URL the provider reports; a malformed URL makes the URL
        // constructor throw MalformedURLException.
        val host = URL(apiUrlProvider.getApiUrl()).getHost()
        // The context gets no key managers and no SecureRandom source, only the host's trust
        // manager; the two checked setup exceptions are printed and rethrown unchecked, so callers
        // need not handle them.
        val sslSocketFactory: SSLSocketFactory = try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(TrustKit.getInstance().getTrustManager(host)), null)
            sslContext.getSocketFactory()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            throw IllegalStateException("Should not happen")
        } catch (e2: KeyManagementException) {
            e2.printStackTrace()
            throw IllegalStateException("Should not happen")
        }
        if (TrustKit.getInstance() == null) {
            throw IllegalStateException("TrustKit has not been initialized")
        }
        // The trust manager handed to the builder with the socket factory is fetched for the same
        // host the socket factory was built from, so both apply the same pins.
        val host2 = URL(apiUrlProvider.getApiUrl()).getHost()
        val trustManagerForDomain: X509TrustManager = TrustKit.getInstance().getTrustManager(host2)
        okHttpClientBuilder.b(sslSocketFactory, trustManagerForDomain)
        // ReferFriendInterceptor and the logging interceptor are appended directly to the list in
        // field d, in that order, while the other three go through method a.
        val networkInterceptors = okHttpClientBuilder.d
        networkInterceptors.add(referFriendInterceptor)
        networkInterceptors.add(httpLoggingInterceptor)
        okHttpClientBuilder.a(clientTokenInterceptor)
        okHttpClientBuilder.a(userAgentInterceptor)
        okHttpClientBuilder.a(deviceIdInterceptor)
        okHttpClientBuilder.build()
            }
            1 -> {
                // The kind-1 constructor put authenticator in sixthProvider and key-value storage
                // in secondProvider, which is why the reads here jump between slots.
                val authenticator = sixthProvider.get() as Authenticator
                firstProvider.get()
                val elapsedRealtimeClock = ElapsedRealtimeClock
                val errorHandler = thirdProvider.get() as GlobalErrorHandler
                val userManager = fourthProvider.get() as DeviceIdStore
                val notificationStateStore = fifthProvider.get() as NotificationStateStore
                val keyValueStorage = secondProvider.get() as KeyValueStorage
                // Argument order differs from slot read order: keyValueStorage is passed fourth,
                // ahead of userManager.
                SessionManager(
                    authenticator,
                    elapsedRealtimeClock,
                    errorHandler,
                    keyValueStorage,
                    userManager,
                    notificationStateStore,
                )
            }
            // Named arguments tie each slot to its parameter; a fresh RetryDelay is created per
            // view model instead of coming from a slot.
            2 -> MelviToConfirmViewModel(
                schedulers = sixthProvider.get() as SchedulerProvider,
                repository = thirdProvider.get() as SurveyRepository,
                userRepository = fourthProvider.get() as UserRepository,
                notificationsManager = fifthProvider.get() as NotificationStateStore,
                mapper = firstProvider.get() as SessionListener,
                saAnalytics = secondProvider.get() as AnalyticsTracker,
                retryDelay = RetryDelay(),
            )
            // The currency formatter does not come from fifthProvider.get(); the slot is cast to
            // CurrencyFormatProvider and only its context is passed to createCurrencyFormatter, so
            // that provider's kind is ignored here.
            3 -> {
                DashboardMappers(
                    holdingsMapper = firstProvider.get() as PortfolioFormatterApi,
                    ordersHistoricalMapper = secondProvider.get() as ProfileMapper,
                    ordersActiveMapper = thirdProvider.get() as OrderDependencies,
                    dashboardDetailsMapper = fourthProvider.get() as AboutMapperHolder,
                    currencyFormatter = CurrencyFormatProvider.createCurrencyFormatter((fifthProvider as CurrencyFormatProvider).context),
                    strings = sixthProvider.get() as StringResources,
                )
            }
            else -> {
                // Same pattern with firstProvider as the CurrencyFormatProvider; three slots each
                // supply a DateFormatter for the loan-date, month-year and month parameters, so
                // swapping those slots swaps formats without any type error.
                OverdueCaseMapperImpl(
                    currencyFormatter = CurrencyFormatProvider.createCurrencyFormatter((firstProvider as CurrencyFormatProvider).context),
                    chartMapper = secondProvider.get() as ChartMapper,
                    loanDateFormatter = thirdProvider.get() as DateFormatter,
                    monthYearFormatter = fourthProvider.get() as DateFormatter,
                    monthFormatter = fifthProvider.get() as DateFormatter,
                    strings = sixthProvider.get() as StringResources,
                )
            }
        }
    }
}
