// Stands in for the app's own backend (its REST API server, which can't be had): the in-memory state and its rules.
package server

import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID

class Account(val id: String, val currency: String, val createdAt: Long) {
    var balance = 0.0
    var keepUninvested = 0.0
    var pendingWithdrawal = 0.0
    val transactions = mutableListOf<Transaction>()
}

/** A booked movement of money; [amount] is signed as seen from the account balance. */
class Transaction(val id: String, val accountId: String, val type: String, val amount: Double, val at: Long)

/**
 * A bond, real-estate or ETF order: money leaves the balance at once and becomes a position at [executesAt]; an ETF
 * buy keeps whether the portfolio is rebalanced to its strategy (dynamic) or keeps its split (fixed).
 */
class Order(val id: String, val kind: String, val product: Product, val accountId: String, val amount: Double, val createdAt: Long, val executesAt: Long,
            val rebalancing: Boolean = true)

class Product(val kind: String, val id: String, val isin: String, val name: String, val lender: String, val rate: Double,
              val currency: String, var available: Double, val cutOff: Long, val maturity: Long)

class Strategy(val id: String, val accountId: String, val type: String, var name: String?, var target: Double, var custom: Map<String, Any?> = emptyMap()) {
    var invested = 0.0
    var enabled = true
    var priority = 1
    var cashedOut = 0.0
    var earned = 0.0
}

/** A lender company's recovery case: its [status] (a case status of the API) and dated updates, oldest first. */
class Recovery(var status: String, val updates: MutableList<Pair<Long, String>> = mutableListOf())

/** The ids of the lender companies late with their payments; each is late from the time it was put here ([since]). */
class LatePayers(private val clock: () -> Long) : LinkedHashSet<String>() {
    val since = mutableMapOf<String, Long>()
    override fun add(element: String): Boolean = super.add(element).also { if (it) since[element] = clock() }
}

class Challenge(val id: String, val text: String, val user: User, val expiresAt: Long, val session: Session?) {
    var signed = false
}

class Code(val action: String, val code: String, val expiresAt: Long, val phone: String?) {
    var attempts = 0
}

class Withdrawal(val id: String, val account: Account, val amount: Double, val fee: Double, val iban: String, val challenge: Challenge) {
    var status = "pending"
}

class CardPayment(val reference: String, val account: Account, val amount: Double) {
    var status = "new"
}

class Session(val user: User, var access: String, var accessIssuedAt: Long, var refresh: String, var refreshIssuedAt: Long) {
    var twoFactorPending = false
    var signed = false
}

class User(val id: String, var email: String) {
    var registrationToken: String? = null
    var password: String? = null
    var registered = false
    var emailVerified = false
    var verifyToken: String? = null
    var name = ""
    var surname = ""
    var country: String? = null
    var isLegal = false
    var promoCode: String? = null
    var phone: String? = null
    var sms2fa = false
    /** Set when the account is removed (outside the app: by the user's request to support); its calls are refused. */
    var removed = false
    /** The shared key of the user's authenticator app (set up outside the app); its login asks for that app's code. */
    var authenticatorKey: ByteArray? = null
    var code: Code? = null
    /** Wrong PINs (signatures) in a row; the last allowed one drops the user's keys and sessions. */
    var wrongPins = 0
    val createdAt = System.currentTimeMillis()
    val publicKeys = mutableMapOf<String, PublicKey>()
    val accounts = linkedMapOf<String, Account>()
    val bankAccounts = linkedMapOf<String, String>()
    val profile = linkedMapOf<String, Any?>()
    var taxResidences: List<Any?> = emptyList()
    var surveyAnswers: Map<String, Any?> = emptyMap()
    var surveyVersion: String? = null
    var surveyLocked = false
    /** The strategy (its type) the user's ETF portfolio was created from; null before the portfolio exists. */
    var etfStrategy: String? = null
    val forms = linkedMapOf<String, Map<String, Any?>>()
    val pushSettings = linkedMapOf("transactions" to true, "investments" to true, "news" to false)
    val pushTokens = linkedSetOf<String>()
    /** Set when the back office asks the user for a proof of residence (uploaded on the web app); the next step until then. */
    var proofOfResidenceRequested = false
    /** Notices and campaigns the back office posted to the user, in the shape of GET /v1/user/notifications' items. */
    val notices = mutableListOf<Map<String, Any?>>()
    var loanTermsAccepted = false
    /** Set when the ID-verification provider has verified the user's identity (it tells the server, not the app); until then the step is "garsavex". */
    var identityVerified = false
    val orders = mutableListOf<Order>()
    val strategies = linkedMapOf<String, Strategy>()
    var smartCash = 0.0
    var smartCashEarned = 0.0
    var smartCashMonth = 0.0
    var smartCashAt = 0L
    val smartCashTransactions = mutableListOf<Transaction>()

    /** The account of [currency], given by its code (EUR) or, as the strategy calls give it, its ISO numeric code (978). */
    fun account(currency: String = "EUR"): Account = accounts.values.firstOrNull { it.currency == currency || it.id == currency }
        ?: throw ApiError(404, 0, "currency", "No $currency account")
}

/** All users, sessions and offers; every rule the app's jobs rest on lives here. */
class BackendState {
    /** The server's clock in milliseconds; tests move it to reach expiries. */
    var now: () -> Long = System::currentTimeMillis
    val users = linkedMapOf<String, User>()
    val sessions = mutableListOf<Session>()
    val challenges = linkedMapOf<String, Challenge>()
    val withdrawals = linkedMapOf<String, Withdrawal>()
    val cardPayments = linkedMapOf<String, CardPayment>()
    /** Messages the server "sends" (e-mail links, SMS codes), newest last. */
    val outbox = mutableListOf<String>()
    val products = mutableListOf<Product>()
    /** Lender companies in recovery (a test puts one there), by id: each investor's loans with it are in recovery. */
    val recoveries = linkedMapOf<String, Recovery>()
    /** Lender companies late with their payments to investors (a test puts one there), by id: each investor's loans with it have payments pending. */
    val latePayers = LatePayers { now() }
    /** Paths whose service is down (a test puts one there): their calls answer 500 until it is back. */
    val down = linkedSetOf<String>()
    private val random = SecureRandom()

    init {
        val day = 86_400_000L
        val t = System.currentTimeMillis()
        products += Product("bond", "b1", "LV0000801234", "Baltic Lending 11% 2027", "Baltic Lending", 11.0, "EUR", 500_000.0, t + 3 * day, t + 800 * day)
        products += Product("bond", "b2", "EE3300001577", "Nordic Credit 9.5% 2026", "Nordic Credit", 9.5, "EUR", 250_000.0, t + 5 * day, t + 500 * day)
        products += Product("realEstate", "r1", "LV0000850011", "rental_apartment", "Riga Residences", 8.0, "EUR", 120_000.0, t + 7 * day, t + 1100 * day)
        products += Product("realEstate", "r2", "LT0000670022", "vacation_home", "Coastline Homes", 7.5, "EUR", 80_000.0, t + 10 * day, t + 1400 * day)
        // ETF portfolios are bought by amount and sold by percentage (/v1/etf-portfolios/orders); their id is the portfolio id.
        products += Product("etf", "1", "", "etf_portfolio", "", 6.0, "EUR", 1e12, t, t + 3650 * day)
    }

    fun newId(): String = UUID.randomUUID().toString()
    fun isoCode(currency: String) = if (currency == "EUR") "978" else "840"
    private fun token(): String = ByteArray(24).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    private fun send(message: String) { outbox += message; println("[backend] $message") }

    // ---- signup -------------------------------------------------------------------------------------------

    fun preregister(email: String): User {
        if (!EMAIL.matches(email)) throw ApiError(400, 8220, "email", "Invalid e-mail address")
        users[email.lowercase()]?.let { if (it.registered) throw ApiError(400, 8221, "email", "This e-mail is already registered") }
        return User(newId(), email).also { it.registrationToken = token(); users[email.lowercase()] = it }
    }

    fun byRegistrationToken(bearer: String?): User =
        users.values.firstOrNull { bearer != null && it.registrationToken == bearer && !it.registered }
            ?: throw ApiError(401, 4001, "root", "Invalid registration token")

    fun completePreregistration(user: User, name: String, surname: String, password: String, country: String, promo: String?, legal: Boolean) {
        if (password.length < 8) throw ApiError(400, 8222, "password", "The password must have at least 8 characters")
        if (country in PROHIBITED) throw ApiError(400, 8229, "country", "Residents of this country can't register")
        user.name = name; user.surname = surname; user.password = password; user.country = country; user.promoCode = promo; user.isLegal = legal
    }

    fun register(user: User): Session {
        if (user.password == null) throw ApiError(400, 8222, "password", "Personal details are missing")
        user.registered = true
        user.registrationToken = null
        // An account's id is its currency's ISO numeric code, which the strategy calls match accounts and configs by.
        listOf("EUR", "USD").forEach { c -> Account(isoCode(c), c, now()).let { user.accounts[it.id] = it } }
        user.bankAccounts[newId()] = "LV80BANK" + (1000000000000L + random.nextInt(999_999_999)).toString()
        sendVerification(user)
        return openSession(user)
    }

    fun sendVerification(user: User) {
        if (user.emailVerified) throw ApiError(400, 8223, "email", "The e-mail is already verified")
        user.verifyToken = token()
        send("e-mail to ${user.email}: verify with GET /v1/user/verify-email/${user.verifyToken}")
    }

    fun verifyEmail(token: String) {
        val user = users.values.firstOrNull { it.verifyToken == token } ?: throw ApiError(400, 8224, "root", "Invalid verification link")
        user.emailVerified = true
        user.verifyToken = null
    }

    // ---- sessions ------------------------------------------------------------------------------------------

    private fun openSession(user: User) = Session(user, token(), now(), token(), now()).also { sessions += it }

    fun login(email: String, password: String): Session {
        val user = users[email.lowercase()]?.takeIf { it.registered && it.password == password }
            ?: throw ApiError(400, 8400, "root", "Wrong e-mail or password")
        val session = openSession(user)
        if (user.authenticatorKey != null) {
            session.twoFactorPending = true
        } else if (user.sms2fa) {
            session.twoFactorPending = true
            sendCode(user, "login", user.phone)
        }
        return session
    }

    /** The session of a bearer access token; expired or unknown tokens are refused, as are sessions waiting for 2FA. */
    fun authenticate(bearer: String?, allowPending2fa: Boolean = false): Session {
        val session = sessions.firstOrNull { bearer != null && it.access == bearer } ?: throw ApiError(401, 4001, "root", "Not authenticated")
        if (now() - session.accessIssuedAt > ACCESS_TTL) throw ApiError(401, 4002, "root", "The access token has expired")
        if (session.twoFactorPending && !allowPending2fa) throw ApiError(401, 8413, "oneTimePassword", "Two-factor authentication is required")
        if (session.user.removed) throw ApiError(403, 6004, "root", "This account was removed")
        return session
    }

    /**
     * Success: new access and refresh tokens. A user with a public key whose access token has lapsed, or who
     * does not send it ([bearer], as the app's PIN login does), gets a challenge instead, to sign with the PIN
     * or biometric key before the refresh goes through.
     */
    fun refresh(refreshToken: String, bearer: String? = null): Any {
        val session = sessions.firstOrNull { it.refresh == refreshToken } ?: throw ApiError(401, 4004, "refreshToken", "Invalid refresh token")
        if (now() - session.refreshIssuedAt > REFRESH_TTL) {
            sessions -= session
            throw ApiError(401, 4004, "refreshToken", "The refresh token has expired")
        }
        if (session.user.publicKeys.isNotEmpty() && (now() - session.accessIssuedAt > ACCESS_TTL || bearer != session.access) && !session.signed) {
            return challenge(session.user, session)
        }
        session.access = token(); session.accessIssuedAt = now()
        session.refresh = token(); session.refreshIssuedAt = now()
        session.signed = false
        return session
    }

    fun challenge(user: User, session: Session? = null): Challenge =
        Challenge(newId(), token(), user, now() + CHALLENGE_TTL, session).also { challenges[it.id] = it }

    fun setPublicKey(user: User, encoded: String, method: String) {
        user.publicKeys[method] = parsePublicKey(encoded)
    }

    /** Checks a SHA256withECDSA signature of the challenge text against the user's key for [method]. */
    fun validateSignature(signature: String, method: String, challengeId: String) {
        val challenge = challenges[challengeId] ?: throw ApiError(400, 4308, "challengeId", "Unknown challenge")
        if (now() > challenge.expiresAt) throw ApiError(400, 4308, "challengeId", "The challenge has expired")
        if (challenge.signed) throw ApiError(400, 4307, "challengeId", "The challenge is already signed")
        val key = challenge.user.publicKeys[method] ?: throw ApiError(400, 4401, "signature", "No $method key is set")
        val valid = runCatching {
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(key); update(challenge.text.toByteArray()); verify(Base64.getDecoder().decode(signature))
            }
        }.getOrDefault(false)
        val user = challenge.user
        if (!valid) {
            if (++user.wrongPins < MAX_ATTEMPTS) throw ApiError(400, 4401, "signature", "Wrong PIN. Attempts left: ${MAX_ATTEMPTS - user.wrongPins}")
            user.wrongPins = 0; user.publicKeys.clear(); sessions.removeAll { it.user == user }
            throw ApiError(400, 4402, "signature", "Too many wrong PINs. Log in with your e-mail and password.")
        }
        user.wrongPins = 0
        challenge.signed = true
        challenge.session?.signed = true
    }

    // ---- two-factor codes ----------------------------------------------------------------------------------

    fun sendCode(user: User, action: String, phone: String?): Code {
        val target = phone ?: user.phone ?: throw ApiError(400, 8224, "phone", "A phone number is required")
        return Code(action, "%06d".format(random.nextInt(1_000_000)), now() + CODE_TTL, target).also {
            user.code = it
            send("SMS to $target: your code is ${it.code}")
        }
    }

    fun confirmCode(session: Session, entered: String) {
        val user = session.user
        val key = user.authenticatorKey
        if (key != null && session.twoFactorPending) {
            // The authenticator app's code of this time step or of the steps next to it (clock drift).
            if ((-1..1).none { totp(key, now() + it * TOTP_STEP) == entered.trim() }) throw ApiError(400, 8403, "oneTimePassword", "Invalid code")
            session.twoFactorPending = false
            return
        }
        val code = user.code ?: throw ApiError(400, 8408, "oneTimePassword", "No code was requested")
        if (now() > code.expiresAt) { user.code = null; throw ApiError(400, 8412, "oneTimePassword", "The code has expired") }
        if (code.code != entered.trim()) {
            if (++code.attempts >= MAX_ATTEMPTS) { user.code = null; throw ApiError(400, 8410, "oneTimePassword", "Too many wrong codes") }
            throw ApiError(400, 8403, "oneTimePassword", "Invalid code")
        }
        user.code = null
        when (code.action) {
            "login" -> session.twoFactorPending = false
            "phone_registration" -> { user.sms2fa = true; user.phone = code.phone }
            "sms_disable" -> user.sms2fa = false
        }
    }

    // ---- money ---------------------------------------------------------------------------------------------

    fun accountOf(user: User, id: String): Account = user.accounts[id] ?: throw ApiError(404, 0, "accountId", "Unknown account")

    fun book(account: Account, type: String, amount: Double): Transaction {
        if (amount < 0 && account.balance + amount < -1e-9) throw insufficient()
        account.balance = round(account.balance + amount)
        return Transaction(newId(), account.id, type, amount, now()).also { account.transactions += it }
    }

    fun deposit(user: User, currency: String, amount: Double, type: String): Transaction {
        if (amount <= 0) throw ApiError(400, 8000, "amount", "The amount must be positive")
        return book(user.account(currency), type, amount)
    }

    fun cardFee(amount: Double) = round(amount * CARD_FEE)

    fun startWithdrawal(user: User, account: Account, bankAccountId: String, amount: Double): Withdrawal {
        val iban = user.bankAccounts[bankAccountId] ?: throw ApiError(400, 8000, "bankAccountId", "Unknown bank account")
        if (amount <= 0) throw ApiError(400, 8404, "amount", "The amount must be positive")
        if (amount + WITHDRAW_FEE > account.balance) throw insufficient()
        return Withdrawal(newId(), account, amount, WITHDRAW_FEE, iban, challenge(user)).also { withdrawals[it.id] = it }
    }

    fun authorizeWithdrawal(user: User, id: String): Withdrawal {
        val w = withdrawals[id]?.takeIf { it.challenge.user == user } ?: throw ApiError(404, 0, "transactionId", "Unknown withdrawal")
        if (w.status != "pending") return w
        if (!w.challenge.signed) throw ApiError(400, 4103, "root", "Sign the withdrawal with your PIN first")
        book(w.account, "withdrawal", -(w.amount + w.fee))
        w.status = "completed"
        return w
    }

    // ---- orders and positions ------------------------------------------------------------------------------

    fun product(kind: String, key: String): Product =
        products.firstOrNull { it.kind == kind && (it.id == key || it.isin == key) } ?: throw ApiError(404, 0, "isin", "Unknown $kind $key")

    fun placeOrder(user: User, product: Product, amount: Double, rebalancing: Boolean = true): Order {
        if (amount < MIN_ORDER) throw ApiError(400, 8000, "amount", "The minimum order is $MIN_ORDER")
        if (amount > product.available) throw ApiError(400, 8000, "amount", "Only ${product.available} is available")
        val account = user.account(product.currency)
        book(account, product.kind + "_order", -amount)
        product.available -= amount
        return Order(newId(), product.kind, product, account.id, amount, now(), maxOf(now(), product.cutOff), rebalancing).also { user.orders += it }
    }

    fun cancelOrder(user: User, id: String) {
        val order = user.orders.firstOrNull { it.id == id } ?: throw ApiError(404, 0, "orderId", "Unknown order")
        if (executed(order)) throw ApiError(400, 0, "orderId", "The order is already executed")
        user.orders -= order
        order.product.available += order.amount
        book(user.accounts.getValue(order.accountId), order.kind + "_order_cancel", order.amount)
    }

    fun executed(order: Order) = now() >= order.executesAt

    /** Interest earned by an executed position so far, at its product's annual rate. */
    fun earned(order: Order) = if (!executed(order)) 0.0 else round(order.amount * order.product.rate / 100 * (now() - order.executesAt) / YEAR)

    fun positions(user: User, accountId: String, kind: String) = user.orders.filter { it.accountId == accountId && it.kind == kind }

    // ---- strategies ----------------------------------------------------------------------------------------

    fun createStrategy(user: User, account: Account, type: String, target: Double, name: String?, custom: Map<String, Any?> = emptyMap()): Strategy {
        if (target < MIN_STRATEGY) throw ApiError(400, 8406, "targetAmount", "The target must be at least $MIN_STRATEGY")
        return Strategy(newId(), account.id, type, name, target, custom).also {
            // Each kind (the account's pritatec and custom strategies) is numbered on its own; a new one comes last.
            it.priority = kindOf(user, it).size + 1
            user.strategies[it.id] = it
            invest(user, it)
        }
    }

    /** The strategies of [s]'s account of its kind (custom or pritatec), [s] included once created. */
    private fun kindOf(user: User, s: Strategy) = user.strategies.values.filter { it.accountId == s.accountId && it.type.startsWith("custom") == s.type.startsWith("custom") }

    fun strategy(user: User, id: String) = user.strategies[id] ?: throw ApiError(404, 0, "portfolioId", "Unknown strategy")

    /** An enabled strategy takes money from the balance until it holds its target. */
    fun invest(user: User, s: Strategy) {
        if (!s.enabled) return
        val account = user.accounts.getValue(s.accountId)
        val amount = round(minOf(account.balance - account.keepUninvested, s.target - s.invested))
        if (amount > 0) { book(account, "strategy_investment", -amount); s.invested = round(s.invested + amount) }
    }

    fun changeStrategy(user: User, s: Strategy, body: Map<String, Any?>) {
        body["targetAmount"]?.let {
            val target = it.toString().toDouble()
            if (target < MIN_STRATEGY) throw ApiError(400, 8406, "targetAmount", "The target must be at least $MIN_STRATEGY")
            s.target = target
        }
        body["enabled"]?.let {
            val enabled = it.toString().toBoolean()
            if (enabled == s.enabled) throw ApiError(400, if (enabled) 8313 else 8314, "root", if (enabled) "Already resumed" else "Already stopped")
            s.enabled = enabled
        }
        body["priority"]?.let { priority ->
            // The app gives the place in the account's whole list, its pritatec strategies first; the strategy takes that
            // place among those of its kind, and those from there on move down one.
            val others = user.strategies.values.count { it.accountId == s.accountId && !it.type.startsWith("custom") }
            val place = priority.toString().toDouble().toInt() - 1 - if (s.type.startsWith("custom")) others else 0
            val order = kindOf(user, s).filter { it !== s }.sortedBy { it.priority }.toMutableList()
            order.add(place.coerceIn(0, order.size), s)
            order.forEachIndexed { i, it -> it.priority = i + 1 }
        }
        body["name"]?.let { s.name = it.toString() }
        body["amount"]?.let { s.target = round(s.target + it.toString().toDouble()) }
        invest(user, s)
    }

    fun cashOut(user: User, s: Strategy, amount: Double) {
        if (amount <= 0 || amount > s.invested) throw ApiError(400, 8407, "amount", "Invalid cash-out amount")
        s.invested = round(s.invested - amount)
        s.target = minOf(s.target, s.invested)
        s.cashedOut = round(s.cashedOut + amount)
        book(user.accounts.getValue(s.accountId), "strategy_cash_out", amount)
    }

    fun deleteStrategy(user: User, s: Strategy) {
        if (s.invested > 0) book(user.accounts.getValue(s.accountId), "strategy_cash_out", s.invested)
        user.strategies.remove(s.id)
    }

    // ---- smart cash ----------------------------------------------------------------------------------------

    /** Adds the interest earned since the last movement, at the smart-cash rate. */
    fun accrueSmartCash(user: User) {
        val interest = if (user.smartCashAt == 0L) 0.0 else user.smartCash * SMART_CASH_RATE / 100 * (now() - user.smartCashAt) / YEAR
        user.smartCash += interest; user.smartCashEarned += interest; user.smartCashMonth += interest
        user.smartCashAt = now()
    }

    fun smartCashMove(user: User, amount: Double, deposit: Boolean) {
        if (amount <= 0) throw ApiError(400, 8000, "amount", "The amount must be positive")
        accrueSmartCash(user)
        val account = user.account("EUR")
        if (deposit) {
            book(account, "smart_cash_deposit", -amount)
            user.smartCash += amount
        } else {
            if (amount > user.smartCash + 1e-9) throw insufficient()
            user.smartCash -= amount
            book(account, "smart_cash_withdrawal", amount)
        }
        user.smartCashTransactions += Transaction(newId(), account.id, if (deposit) "DEPOSIT" else "WITHDRAWAL", amount, now())
    }

    companion object {
        const val ACCESS_TTL = 10 * 60_000L
        const val REFRESH_TTL = 30 * 86_400_000L
        const val CHALLENGE_TTL = 5 * 60_000L
        const val CODE_TTL = 5 * 60_000L
        const val MAX_ATTEMPTS = 3
        const val TOTP_STEP = 30_000L
        const val CARD_FEE = 0.015
        const val WITHDRAW_FEE = 1.0
        const val MIN_ORDER = 50.0
        const val MIN_STRATEGY = 10.0
        const val SMART_CASH_RATE = 3.0
        const val YEAR = 365 * 86_400_000.0
        val PROHIBITED = setOf("US", "KP", "IR")
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        /** An authenticator app's six-digit code of [key] at [time] (RFC 6238: HMAC-SHA1 over 30-second steps). */
        fun totp(key: ByteArray, time: Long): String {
            val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(javax.crypto.spec.SecretKeySpec(key, "HmacSHA1")) }
            val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(time / TOTP_STEP).array())
            val offset = hash.last().toInt() and 0xf
            val binary = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
            return "%06d".format(binary % 1_000_000)
        }

        fun round(v: Double) = Math.round(v * 100) / 100.0
        fun insufficient() = ApiError(400, 8404, "amount", "Insufficient funds")

        /** The app sends Base64 of the PEM text of an X.509 EC key; plain Base64 DER is taken too. */
        fun parsePublicKey(encoded: String): PublicKey = try {
            val decoded = String(Base64.getMimeDecoder().decode(encoded))
            val der = if (decoded.contains("BEGIN PUBLIC KEY")) decoded.lines().filter { !it.startsWith("-----") }.joinToString("") else encoded
            KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(der)))
        } catch (e: Exception) {
            throw ApiError(400, 8000, "publicKey", "Invalid public key")
        }
    }
}
