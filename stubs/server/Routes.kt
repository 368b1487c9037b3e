// Stands in for the app's own backend (its REST API server, which can't be had): each path of the app's API interfaces.
package server

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The endpoint table, answering in the JSON names of the app's network models. */
class Routes(private val s: BackendState) {
    val all = mutableListOf<Route>()

    private fun get(path: String, auth: Int = 1, h: (Call) -> Any?) { all += Route("GET", path, auth, h) }
    private fun post(path: String, auth: Int = 1, h: (Call) -> Any?) { all += Route("POST", path, auth, h) }
    private fun put(path: String, auth: Int = 1, h: (Call) -> Any?) { all += Route("PUT", path, auth, h) }
    private fun delete(path: String, auth: Int = 1, h: (Call) -> Any?) { all += Route("DELETE", path, auth, h) }

    init {
        user(); twoFactor(); accounts(); money(); bonds(); realEstate(); strategies(); smartCash(); forms(); reference(); productConfig()
    }

    // ---- JSON pieces --------------------------------------------------------------------------------------

    private fun cur(amount: Double, currency: String) = mapOf("amount" to BackendState.round(amount), "currency" to currency)
    private fun iso(ms: Long) = Instant.ofEpochMilli(ms).toString()
    /** A country's ISO code from its English name ("Latvia" is LV). */
    private fun isoOf(country: String) = Locale.getISOCountries().first { Locale("", it).getDisplayCountry(Locale.ENGLISH) == country }
    private fun day(ms: Long) = LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC).toString()
    private fun date(ms: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
    private fun img(p: Product) = mapOf("url" to "https://assets.example/${p.id}.png")

    private fun login(session: Session) = mapOf(
        "accessToken" to session.access, "refreshToken" to session.refresh,
        "twoFactorAuthenticationRequired" to session.twoFactorPending,
        "twoFactorAuthentication" to if (session.twoFactorPending) mapOf("method" to mfaMethod(session.user), "action" to "login") else null,
    )

    private fun mfaMethod(u: User) = if (u.authenticatorKey != null) "ma_totp" else if (u.sms2fa) "ma_sms" else null

    private fun challenge(c: Challenge) = mapOf("challenge" to c.text, "authenticationMethods" to c.user.publicKeys.keys.ifEmpty { setOf("pin") }, "challengeId" to c.challengeIdOrId())
    private fun Challenge.challengeIdOrId() = id

    private fun userJson(u: User): Map<String, Any?> {
        val funded = u.accounts.values.any { a -> a.transactions.any { it.amount > 0 } }
        val surveyStatus = if (u.surveyLocked) "finished" else null
        return linkedMapOf(
            "id" to u.id, "brazeExternalId" to u.id, "fullName" to "${u.name} ${u.surname}".trim(), "name" to u.name,
            "legalType" to if (u.isLegal) "legal" else "individual", "leiCode" to u.profile["leiCode"], "email" to u.email,
            "country" to u.country, "phoneNumber" to u.phone, "promoCode" to (u.promoCode ?: ""),
            "referralLink" to "https://invest.example/r/${u.id.take(8)}", "totalEarnedRaf" to cur(0.0, "EUR"),
            "isSmsScaAvailable" to true, "actionNotifications" to if (u.loanTermsAccepted) emptyList() else listOf("loan-terms-popup"),
            "hasFunds" to funded,
            "productSuitabilitySurveyStatuses" to mapOf("loans" to surveyStatus, "bonds" to surveyStatus, "etf" to surveyStatus, "realEstate" to surveyStatus),
            "suitabilityAndAppropriateness" to mapOf("pritatecStrategiesAllowed" to u.surveyLocked, "customStrategiesAllowed" to u.surveyLocked),
            "investorStatus" to "retail", "availableFinancialInstruments" to listOf("claims", "notes"), "restrictedLenderCompanies" to emptyList<String>(),
            "wrapUpAvailable" to false, "mfaMethod" to mfaMethod(u),
            "residenceAddress" to u.profile["residenceAddress"], "isTaxResidencesFilled" to u.taxResidences.isNotEmpty(),
            "pritatecCorePortfolioEnabled" to false, "hasInvestedInLoans" to u.strategies.values.any { it.invested > 0 },
            "hasInvestorStrategies" to u.strategies.isNotEmpty(), "createdAt" to date(u.createdAt),
            "firstDepositAt" to u.accounts.values.flatMap { it.transactions }.firstOrNull { it.amount > 0 }?.let { date(it.at) },
        )
    }

    // ---- user, sessions, keys ------------------------------------------------------------------------------

    private fun user() {
        post("/v1/user/preregister", auth = 0) { c -> s.preregister(c.text("email")).let { mapOf("email" to it.email, "registrationToken" to it.registrationToken) } }
        put("/v1/user/preregister", auth = 0) { c ->
            val u = s.byRegistrationToken(c.bearer())
            s.completePreregistration(u, c.text("name"), c.text("surname"), c.text("password"), c.text("country"), c.textOrNull("promoCode"), c.body["isLegal"] == true)
            mapOf("name" to u.name, "surname" to u.surname, "country" to u.country, "isLegal" to u.isLegal)
        }
        post("/v1/user/register", auth = 0) { c -> s.byRegistrationToken(c.bearer()).let { u -> c.textOrNull("promoCode")?.let { u.promoCode = it }; login(s.register(u)) } }
        post("/v1/user/verify-email/resend") { c -> s.sendVerification(c.user) }
        get("/v1/user/verify-email/{token}", auth = 0) { c -> s.verifyEmail(c.params.getValue("token")) }
        post("/v1/user/login", auth = 0) { c -> login(s.login(c.text("username"), c.text("password"))) }
        post("/v1/user/refresh-token", auth = 0) { c ->
            when (val r = s.refresh(c.text("refreshToken"), c.bearer())) {
                is Challenge -> challenge(r)
                else -> (r as Session).let { mapOf("accessToken" to it.access, "refreshToken" to it.refresh, "twoFactorAuthenticationRequired" to it.twoFactorPending) }
            }
        }
        get("/v1/user/webapp-access-token") { c -> mapOf("token" to c.session.access) }
        get("/v1/user/authorization") { c ->
            val verified = c.user.emailVerified
            listOf("CustomAutomatedStrategiesInvest", "CustomAutomatedStrategiesEdit", "CustomAutomatedStrategiesStart", "CustomAutomatedStrategies",
                "PritatecStrategiesStart", "PritatecStrategiesInvest", "PritatecStrategies", "NoteSeriesInvest", "LoanInvest", "BondsInvest",
                "RealEstateInvest", "BondsMakeOrder", "RealEstateMakeOrder", "EtfInvest", "Withdraw", "Invest", "MelviToInvest", "Deposit", "CurrencyExchange")
                .associate { "allowed$it" to mapOf("authorized" to verified) }
        }
        get("/v1/user") { c -> userJson(c.user) }
        put("/v1/user") { c ->
            c.body.forEach { (k, v) -> if (k != "id" && k != "email") c.user.profile[k] = v }
            c.textOrNull("phone")?.let { c.user.phone = it }
            userJson(c.user)
        }
        put("/v1/user/lei-code") { c ->
            // An LEI (ISO 17442): 18 capital letters or digits, then two check digits.
            val code = c.text("leiCode").trim()
            if (!Regex("[A-Z0-9]{18}\\d{2}").matches(code)) throw ApiError(400, 8000, "leiCode", "Invalid LEI code")
            c.user.profile["leiCode"] = code; null
        }
        get("/v1/user/change-pin") { c -> challenge(s.challenge(c.user, c.session)) }
        post("/v1/user/validate-signature", auth = 0) { c -> s.validateSignature(c.text("signature"), c.text("authenticationMethod"), c.text("challengeId")) }
        post("/v1/user/set-public-key") { c -> s.setPublicKey(c.user, c.text("publicKey"), c.text("authenticationMethod")) }
        post("/v1/user/remove-public-key") { c -> c.user.publicKeys.remove(c.textOrNull("authenticationMethod") ?: "biometry"); null }
        get("/v1/user/notifications") { c -> mapOf("notifications" to notifications(c.user)) }
        get("/v1/verification/step") { c -> mapOf("nextStep" to verificationStep(c.user)) }
        // A new ID-verification session of the SDK stand-in (which ends it as cancelled: nothing is verified here).
        post("/v1/verification/garsavex/session") { c -> mapOf("sessionUrl" to "garsavex://session/${c.user.id}/${java.util.UUID.randomUUID()}") }
        delete("/v1/investor-action-notifications/loan-terms-popup") { c -> c.user.loanTermsAccepted = true; null }
        get("/v1/user/tax-residences") { c -> mapOf("items" to c.user.taxResidences) }
        post("/v1/user/tax-residences") { c ->
            val items = c.body["items"] as? List<*> ?: throw ApiError(400, 8000, "items", "items are required")
            // Each residence names its country and either a tax identification number or the reason it has none;
            // a refused row is named by its index, as the app's tax residence sheet reads it.
            items.forEachIndexed { i, item ->
                val row = item as? Map<*, *> ?: throw ApiError(400, 8000, "items", "items are required")
                if ((row["country"] as? String).isNullOrBlank()) throw ApiError(400, 8000, "country-$i", "Choose a country")
                if ((row["taxIdentificationNumber"] as? String).isNullOrBlank() && (row["reason"] as? String).isNullOrBlank())
                    throw ApiError(400, 8372, "taxIdentificationNumber-$i", "Enter a tax identification number")
            }
            c.user.taxResidences = items; null
        }
        get("/v1/user/settings/push-notifications") { c ->
            mapOf("groups" to c.user.pushSettings.map { (k, v) -> mapOf("key" to k, "isSubscribed" to v, "title" to k.replaceFirstChar(Char::uppercase), "description" to null) })
        }
        post("/v1/user/settings/push-notifications") { c ->
            c.body.forEach { (k, v) -> if (k in c.user.pushSettings) c.user.pushSettings[k] = v == true else throw ApiError(400, 8000, k, "Unknown group") }; null
        }
        post("/v1/notifications/firebase-device-token") { c -> c.user.pushTokens += c.text("firebaseDeviceToken"); null }
        delete("/v1/notifications/firebase-device-token") { c -> c.user.pushTokens.clear(); null }
    }

    private fun notifications(u: User): List<Map<String, Any?>> {
        val list = mutableListOf<Map<String, Any?>>()
        fun note(id: String, type: String, title: String, text: String, action: String?, page: String) = mapOf(
            "identifier" to id, "type" to type, "title" to title, "dismissable" to false, "description" to text,
            "buttons" to listOfNotNull(action?.let { mapOf("type" to "button", "text" to title, "action" to it) }), "pages" to listOf(page))
        if (!u.emailVerified) list += note("email-verification", "warning", "Verify your e-mail", "Open the link we sent to ${u.email}.", "resend_email_verification_link", "overview")
        if (verificationStep(u) != "verification_completed") list += note("verification", "info", "Verify your identity", "Finish verification to invest.", "verification_start", "overview")
        if (u.accounts.values.none { it.balance > 0 }) list += note("first-deposit", "notice", "Add funds", "Make a deposit to start investing.", null, "deposit")
        return list + u.notices
    }

    private fun verificationStep(u: User): String = when {
        u.proofOfResidenceRequested -> "proof_of_residence"
        u.profile["residenceAddress"] == null -> "residence_address"
        u.taxResidences.isEmpty() -> "tax_residence"
        AML_FORMS.any { it.value !in u.forms } -> AML_FORMS.entries.first { it.value !in u.forms }.key
        !u.identityVerified -> "garsavex"
        !u.loanTermsAccepted -> "loan_terms_confirmation"
        else -> "verification_completed"
    }

    private fun twoFactor() {
        fun request(c: Call): Code {
            val enable = c.body["enable"]
            return when {
                enable == true -> s.sendCode(c.user, "phone_registration", c.text("phoneNumber"))
                enable == false -> s.sendCode(c.user, "sms_disable", null)
                else -> s.sendCode(c.user, c.textOrNull("action") ?: "login", null)
            }
        }
        put("/v1/user/two-factor-authentication", auth = 2) { c -> request(c).let { mapOf("twoFactorAuthentication" to mapOf("method" to "ma_sms", "action" to it.action)) } }
        post("/v1/user/two-factor-authentication", auth = 2) { c ->
            if (c.body.containsKey("oneTimePassword")) s.confirmCode(c.session, c.text("oneTimePassword")) else request(c)
            null
        }
        post("/v1/user/two-factor-authentication/resend", auth = 2) { c ->
            val action = c.textOrNull("action") ?: c.user.code?.action ?: throw ApiError(400, 8408, "oneTimePassword", "No code was requested")
            s.sendCode(c.user, action, c.user.code?.phone); null
        }
    }

    // ---- accounts and portfolio figures --------------------------------------------------------------------

    private fun accountJson(u: User, a: Account) = mapOf(
        "id" to a.id, "createdAt" to date(a.createdAt), "currency" to a.currency, "accountBalance" to cur(a.balance, a.currency),
        "status" to when {
            a.transactions.isEmpty() -> "neverInvested"
            u.strategies.values.any { it.accountId == a.id && it.invested > 0 } || u.orders.any { it.accountId == a.id } -> "active"
            else -> "activeNotInvesting"
        })

    private fun value(u: User, a: Account, kind: String) = u.orders.filter { it.accountId == a.id && it.kind == kind }.sumOf { it.amount + s.earned(it) }
    private fun loans(u: User, a: Account) = u.strategies.values.filter { it.accountId == a.id }.sumOf { it.invested }
    /** The account's loans with each lender company in recovery, by its id. */
    private fun inRecovery(u: User, a: Account) = s.recoveries.keys.filter { it in LENDERS }.associateWith { loans(u, a) / LENDERS.size }.filterValues { it > 0 }
    /**
     * What each late lender company holds back of the account's loans at [at]: a month's interest on the account's share
     * with it for each month begun since it is late.
     */
    private fun latePayments(u: User, a: Account, at: Long = s.now()) = s.latePayers.filter { it in LENDERS }.associateWith { id ->
        val late = at - (s.latePayers.since[id] ?: at)
        if (late < 0) 0.0 else BackendState.round(loans(u, a) / LENDERS.size * 0.11 / 12 * (1 + late / MONTH))
    }.filterValues { it > 0 }

    /** The pending amount at the end of each day (today: now), from the account's first day, at most the chart's last 14 days. */
    private fun pendingByDays(u: User, a: Account): List<Map<String, Any?>> {
        val today = LocalDate.parse(day(s.now()))
        val opened = LocalDate.parse(day(a.createdAt))
        val first = maxOf(opened, today.minusDays(13))
        fun pendingOn(d: LocalDate) = if (d < opened) 0.0
            else latePayments(u, a, minOf(s.now(), d.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - 1)).values.sum()
        return generateSequence(first) { it.plusDays(1) }.takeWhile { it <= today }.map { d ->
            val amount = pendingOn(d)
            mapOf("date" to d.toString(), "amount" to cur(amount, a.currency), "differenceFromPreviousPeriod" to cur(amount - pendingOn(d.minusDays(1)), a.currency))
        }.toList()
    }
    private fun smartCash(u: User, a: Account) = if (a.currency == "EUR") u.smartCash else 0.0

    private fun accounts() {
        get("/v2/accounts") { c -> mapOf("accounts" to c.user.accounts.values.map { accountJson(c.user, it) }) }
        get("/v1/accounts/{accountId}/overview") { c ->
            val u = c.user
            val a = s.accountOf(u, c.params.getValue("accountId"))
            s.accrueSmartCash(u)
            val pending = u.orders.filter { it.accountId == a.id && !s.executed(it) }
            fun active(kind: String) = pending.count { it.kind == kind }
            val invested = loans(u, a) + value(u, a, "bond") + value(u, a, "realEstate") + value(u, a, "etf") + smartCash(u, a)
            mapOf(
                "total" to mapOf("value" to cur(a.balance + invested, a.currency), "available" to cur(a.balance, a.currency),
                    "reserved" to cur(pending.sumOf { it.amount }, a.currency), "pendingWithdrawal" to cur(s.withdrawals.values.filter { it.account == a && it.status == "pending" }.sumOf { it.amount }, a.currency),
                    "keepUninvested" to cur(a.keepUninvested, a.currency)),
                "loans" to mapOf("value" to cur(loans(u, a), a.currency)),
                "etf" to mapOf("value" to cur(value(u, a, "etf"), a.currency), "activeOrderCount" to active("etf")),
                "bonds" to mapOf("value" to cur(value(u, a, "bond"), a.currency), "activeOrderCount" to active("bond")),
                "melviTo" to mapOf("value" to cur(smartCash(u, a), a.currency)),
                "realEstate" to mapOf("value" to cur(value(u, a, "realEstate"), a.currency), "activeOrderCount" to active("realEstate")),
            )
        }
        put("/v1/accounts/{accountId}/keep-uninvested") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val amount = c.number("amount")
            if (amount < 0 || amount > a.balance) throw ApiError(400, 4302, "amount", "The amount to keep must be between 0 and the available balance")
            a.keepUninvested = amount; null
        }
        get("/v2/accounts/{accountId}/portfolio-distributions{type}/{distributionName}/{id}/{groupBy}") { c ->
            mapOf("portfolioDetails" to group(c.user.strategies.values.filter { it.accountId == c.params["accountId"] }, c))
        }
        // A strategy's id names its own portfolio (the strategy overview asks for it under this path).
        get("/v2/accounts/{accountId}/portfolio-distributions{type}") { c -> distributions(c.user.strategies[c.params.getValue("accountId")]?.let { listOf(it) }
            ?: c.user.strategies.values.filter { it.accountId == s.accountOf(c.user, c.params.getValue("accountId")).id }) }
        get("/v2/accounts/{accountId}/portfolio{type}") { c -> portfolio(c.user, s.accountOf(c.user, c.params.getValue("accountId"))) }
        get("/v1/accounts/{accountId}/loans-portfolio") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val list = c.user.strategies.values.filter { it.accountId == a.id }
            mapOf("totalPortfolioAmount" to cur(list.sumOf { it.invested + it.earned }, a.currency), "invested" to cur(list.sumOf { it.invested }, a.currency),
                "pendingPayments" to cur(latePayments(c.user, a).values.sum(), a.currency), "inRecoveryPayments" to cur(inRecovery(c.user, a).values.sum(), a.currency), "earned" to cur(list.sumOf { it.earned }, a.currency))
        }
        // Overdue (in recovery) investments: a loan pays on time unless its lender company is in recovery; an account's
        // share with each lender is an equal part of what its strategies invest. Nothing is recovered yet.
        get("/v1/overdue/expected-recovery") { mapOf("items" to s.recoveries.keys.map { id ->
            mapOf("lenderCompanyId" to id, "expectedRecoveryFrom" to null, "expectedRecoveryTo" to null, "expectedRecoveryYearFrom" to null, "expectedRecoveryYearTo" to null) }) }
        get("/v1/accounts/{accountId}/overdue/graph") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val zero = cur(0.0, a.currency)
            val inRecovery = cur(inRecovery(c.user, a).values.sum(), a.currency)
            mapOf("inRecoveryAmount" to inRecovery, "inRecoveryPrincipalAmount" to inRecovery, "inRecoveryInterestAmount" to zero,
                "totalInRecoveryAmount" to inRecovery, "totalInRecoveryPrincipalAmount" to inRecovery, "totalInRecoveryInterestAmount" to zero,
                "recoveredAmount" to zero, "pendingPaymentsChargeOffAmount" to zero, "currentInRecoveryAmount" to inRecovery, "finishedInRecoveryAmount" to zero,
                "graph" to mapOf("data" to emptyList<Any>(), "maxInRecoveryAmount" to inRecovery, "maxRecoveredAmount" to zero,
                    "maxRecoveredWithPendingPaymentsChargeOffAmount" to zero))
        }
        get("/v1/accounts/{accountId}/overdue/cases") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val cases = inRecovery(c.user, a).map { (id, amount) ->
                val (name, country) = LENDERS.getValue(id)
                mapOf("lenderCompanyId" to id, "recoveredAmount" to cur(0.0, a.currency), "inRecoveryAmount" to cur(amount, a.currency),
                    "totalAmount" to cur(amount, a.currency), "recoveredPercent" to 0.0, "lenderGroupName" to name, "lenderCompanyName" to name,
                    "country" to mapOf("name" to country, "code" to isoOf(country)), "temporaryCaseSince" to null)
            }
            mapOf("inRecoveryTemporaryAmountTotal" to cur(0.0, a.currency), "recoveredTemporaryAmountTotal" to cur(0.0, a.currency),
                "ongoingCases" to cases, "temporaryCases" to emptyList<Any>())
        }
        get("/v1/lender-companies/{lenderCompanyId}/overdue/case-updates") { c ->
            val id = c.params.getValue("lenderCompanyId")
            if (id !in LENDERS) throw ApiError(404, 0, "lenderCompanyId", "Unknown lender company")
            val recovery = s.recoveries[id]
            mapOf("items" to recovery?.updates.orEmpty().groupBy { day(it.first).take(4) }.map { (year, updates) ->
                mapOf("year" to year, "status" to recovery!!.status, "substatus" to null, "items" to updates.reversed().map { (at, text) ->
                    mapOf("date" to day(at), "recoveredAmount" to null, "remainingAmount" to null, "expectedRecoveryFrom" to null, "expectedRecoveryTo" to null,
                        "expectedRecoveryYearFrom" to null, "expectedRecoveryYearTo" to null, "description" to text, "status" to recovery.status, "substatus" to null,
                        "isRecoveredAmountIncreased" to null, "isRemainingAmountIncreased" to null, "isExpectedRecoveryToIncreased" to null,
                        "isExpectedRecoveryYearToIncreased" to null)
                })
            }.reversed())
        }
        get("/v2/accounts/{accountId}/pending-payments-overview") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val invested = loans(c.user, a)
            val pending = latePayments(c.user, a)
            val total = pending.values.sum()
            mapOf("totalInvestedAmount" to cur(invested, a.currency), "totalPendingPaymentAmount" to cur(total, a.currency),
                "totalPendingPaymentAmountPercentage" to if (invested > 0) BackendState.round(total / invested * 100) else 0.0,
                "currentPendingPaymentAmount" to cur(total, a.currency), "finishedPendingPaymentAmount" to cur(0.0, a.currency),
                "earnedPendingPaymentInterestAmount" to cur(0.0, a.currency),
                "lenderStatistics" to mapOf("totalAmount" to cur(total, a.currency), "lenderGroups" to pending.map { (id, amount) ->
                    val (name, country) = LENDERS.getValue(id)
                    mapOf("name" to name, "url" to "https://lenders.example/$id/updates", "amount" to cur(amount, a.currency),
                        "countryDistribution" to listOf(mapOf("iso" to isoOf(country), "amount" to cur(amount, a.currency))))
                }), "distributionByDays" to pendingByDays(c.user, a))
        }
        get("/v2/accounts/{accountId}/profit-type-distribution") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val (from, to) = range(c)
            val profit = profitItems(c.user, a)
            mapOf("dateFrom" to date(from), "dateTo" to date(to), "totalProfit" to cur(profit.sumOf { it.second }, a.currency),
                "profitDistribution" to profit.mapIndexed { i, (name, v) ->
                    mapOf("id" to name, "sortId" to i, "name" to name, "amount" to cur(v, a.currency),
                        "distribution" to listOf(mapOf("id" to "interest", "sortId" to 0, "name" to "Interest", "amount" to cur(v, a.currency))))
                })
        }
        get("/v2/accounts/{accountId}/profit-time-distribution") { c -> timeDistribution(c, s.accountOf(c.user, c.params.getValue("accountId"))) }
        get("/v2/accounts/{accountId}/net-annual-return") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val held = c.user.orders.filter { it.accountId == a.id }
            val rate = if (held.isEmpty()) 0.0 else held.sumOf { it.amount * it.product.rate } / held.sumOf { it.amount }
            mapOf("netAnnualReturnPercentage" to BackendState.round(rate), "netAnnualReturnPercentageWithCampaignBonuses" to null)
        }
        get("/v1/filters/account-statement") { mapOf("items" to STATEMENT_TYPES.map { (id, name) -> mapOf("value" to id, "name" to name, "selected" to false) }) }
        get("/v2/accounts/{accountId}/statement/summary") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val (from, to) = range(c)
            val opening = a.transactions.filter { it.at < from }.sumOf { it.amount }
            val inRange = a.transactions.filter { it.at in from..to }
            mapOf("openingBalance" to cur(opening, a.currency), "closingBalance" to cur(opening + inRange.sumOf { it.amount }, a.currency),
                "values" to inRange.groupBy { it.type }.entries.mapIndexed { i, (type, list) ->
                    mapOf("id" to type, "sortId" to i, "name" to (STATEMENT_TYPES[type] ?: type), "total" to cur(list.sumOf { it.amount }, a.currency))
                })
        }
    }

    private fun range(c: Call): Pair<Long, Long> {
        fun parse(key: String, default: Long) = c.query[key]?.let { LocalDate.parse(it.take(10)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() } ?: default
        return parse("dateFrom", 0L) to parse("dateTo", s.now() - 1) + 86_399_999L
    }

    private fun profitItems(u: User, a: Account): List<Pair<String, Double>> = listOf(
        "loans" to u.strategies.values.filter { it.accountId == a.id }.sumOf { it.earned },
        "bonds" to u.orders.filter { it.accountId == a.id && it.kind == "bond" }.sumOf { s.earned(it) },
        "realEstate" to u.orders.filter { it.accountId == a.id && it.kind == "realEstate" }.sumOf { s.earned(it) },
        "etf" to u.orders.filter { it.accountId == a.id && it.kind == "etf" }.sumOf { s.earned(it) },
        "smartCash" to if (a.currency == "EUR") u.smartCashEarned else 0.0,
    )

    private fun timeDistribution(c: Call, a: Account): Map<String, Any?> {
        val (from, to) = range(c)
        val earned = c.user.orders.filter { it.accountId == a.id && s.executed(it) }
            .groupBy { day(it.executesAt).take(7) }.mapValues { (_, l) -> l.sumOf { s.earned(it) } }
        // Every month of the range up to the current one, those without earnings at zero (from the first earning month
        // when no dateFrom is given), as the app's chart takes them: a new account gets its current month.
        val last = YearMonth.parse(day(to).take(7))
        val first = if (c.query["dateFrom"] != null) YearMonth.parse(day(from).take(7)) else earned.keys.minOrNull()?.let(YearMonth::parse) ?: last
        val months = generateSequence(first) { it.plusMonths(1) }.takeWhile { it <= last }.associate { "$it" to (earned["$it"] ?: 0.0) }
        return mapOf("accountId" to a.id, "dateFrom" to date(from), "dateTo" to date(to), "distributionPeriod" to "month",
            "average" to cur(if (months.isEmpty()) 0.0 else months.values.average(), a.currency),
            "distribution" to months.entries.mapIndexed { i, (m, v) -> mapOf("date" to "$m-01", "amount" to cur(v, a.currency),
                "differenceFromPreviousPeriod" to cur(v - (months.values.elementAtOrNull(i - 1) ?: 0.0), a.currency)) })
    }

    private fun portfolio(u: User, a: Account): Map<String, Any?> {
        val list = u.strategies.values.filter { it.accountId == a.id && it.invested > 0 }
        return mapOf("totalCount" to list.size, "totalAmount" to cur(list.sumOf { it.invested }, a.currency), "currentCount" to list.size,
            "currentAmount" to cur(list.sumOf { it.invested }, a.currency), "lateCount" to 0, "lateAmount" to cur(0.0, a.currency),
            "loanOriginators" to LENDERS.size.coerceAtMost(list.size * 2), "loanCountries" to if (list.isEmpty()) 0 else 3,
            "loanTypes" to if (list.isEmpty()) 0 else 2, "buyBackGuaranteeCount" to list.size,
            "averageInterestRate" to if (list.isEmpty()) 0.0 else 11.0, "badDebtAmount" to null)
    }

    /** Spreads each strategy's investment over the lenders it allows, evenly. */
    private fun distribution(list: Collection<Strategy>, name: String): Map<String, Any?> {
        val currency = "EUR"
        // By repayment status: the stand-in's loans are never late, so all that is invested is current.
        if (name == "investmentStatus") return mapOf("sectionTitle" to name, "average" to 0.0, "distribution" to
            listOf("current", "grace", "late1_15", "late15_30", "late30_60", "default", "recovery").mapIndexed { i, status ->
                val v = if (i == 0) list.sumOf { it.invested } else 0.0
                mapOf("id" to status, "sortId" to i, "name" to status, "total" to cur(v, currency),
                    "count" to if (i == 0) list.count { it.invested > 0 } else 0, "status" to status)
            })
        val shares = LENDERS.map { (id, lender) -> Triple(id, lender, list.sumOf { it.invested / LENDERS.size }) }
        return mapOf("sectionTitle" to name, "average" to if (list.isEmpty()) 0.0 else 11.0,
            "distribution" to shares.mapIndexed { i, (id, lender, v) ->
                mapOf("id" to id, "sortId" to i, "name" to if (name == "countries") lender.second else lender.first,
                    "total" to cur(v, currency), "count" to list.count { it.invested > 0 }, "status" to "current")
            })
    }

    /** The investments of one group ({distributionName} = {id}), spread by {groupBy}; all the stand-in's loans are current. */
    private fun group(list: Collection<Strategy>, c: Call) = distribution(
        if (c.params["distributionName"] != "investmentStatus" || c.params["id"] == "current") list else emptyList(), c.params.getValue("groupBy"))

    private fun distributions(list: Collection<Strategy>) = listOf("averageInterestRate", "averageRemainingTime", "investmentStatus", "countries", "loanOriginators")
        .associateWith { distribution(list, it) }

    // ---- deposits and withdrawals --------------------------------------------------------------------------

    private fun money() {
        post("v1/wallet/payment-fee") { c ->
            val base = c.obj("baseAmount"); val amount = base["amount"].toString().toDouble(); val currency = base["currency"].toString()
            mapOf("feeAmount" to cur(s.cardFee(amount), currency), "baseAmount" to cur(amount, currency), "totalAmount" to cur(amount + s.cardFee(amount), currency))
        }
        get("v1/wallet/transaction-reference") { c ->
            val ref = s.newId()
            s.cardPayments[ref] = CardPayment(ref, c.user.account("EUR"), 0.0)
            mapOf("transactionReference" to ref)
        }
        post("/v1/wallet/payments") { c ->
            val ref = c.text("transactionReference")
            val base = c.obj("baseAmount"); val amount = base["amount"].toString().toDouble()
            if (amount <= 0) throw ApiError(400, 8000, "amount", "The amount must be positive")
            s.cardPayments[ref] = CardPayment(ref, c.user.account(base["currency"].toString()), amount).also { it.status = "ddc" }
            mapOf("transactionReference" to ref, "result" to "THREE_DS_DDC", "deviceDataCollection" to mapOf("jwt" to ref, "url" to "https://3ds.example/ddc", "bin" to null))
        }
        post("/v1/wallet/payments/3ds-device-data") { c ->
            val p = payment(c, "ddc")
            if (p.amount >= CHALLENGE_FROM) {
                p.status = "challenge"
                mapOf("result" to "THREE_DS_CHALLENGE", "transactionReference" to p.reference,
                    "challenge" to mapOf("jwt" to p.reference, "url" to "https://3ds.example/challenge", "reference" to p.reference, "payload" to ""))
            } else mapOf("result" to finishCard(p), "transactionReference" to p.reference)
        }
        post("/v1/wallet/payments/3ds-challenge") { c -> payment(c, "challenge").let { mapOf("result" to finishCard(it), "transactionReference" to it.reference) } }
        post("v1/wallet/bank-payment") { c ->
            val base = c.obj("baseAmount")
            s.deposit(c.user, base["currency"].toString(), base["amount"].toString().toDouble(), "bank_deposit")
            mapOf("token" to s.newId())
        }
        // A method lists the currencies it takes by their limits (the app shows no method for a currency it has none for);
        // a bank transfer goes to the marketplace account of either currency.
        get("v1/wallet/configurations") {
            mapOf("paymentProviders" to mapOf(
                "CREDIT_CARD" to mapOf("limits" to mapOf("EUR" to mapOf("max" to 5000, "min" to 10)), "order" to 1, "properties" to mapOf("checkoutId" to "checkout", "apiUrl" to null)),
                "PLAID" to mapOf("limits" to mapOf("EUR" to mapOf("max" to 50000, "min" to 10)), "order" to 2, "properties" to mapOf("checkoutId" to null, "apiUrl" to null)),
                "MANUAL_BANK_TRANSFER" to mapOf("limits" to listOf("EUR", "USD").associateWith { mapOf("max" to 1_000_000, "min" to 1) }, "order" to 3, "properties" to mapOf("checkoutId" to null, "apiUrl" to null))))
        }
        get("/v1/marketplace/transactions/providers") { c ->
            mapOf("deposit" to c.user.accounts.values.map { a ->
                mapOf("isoCode" to if (a.currency == "EUR") 978 else 840, "abbreviation" to a.currency, "accounts" to listOf(mapOf(
                    "name" to "Client funds ${a.currency}", "accountNumber" to "LV10MARK000000000${a.currency}", "swift" to "MARKLV22",
                    "beneficiaryName" to "Marketplace AS", "bankAddress" to "Riga, Latvia")))
            }, "paymentDetails" to c.user.id.take(8))
        }
        get("/v1/user/bank-accounts") { c -> mapOf("bankAccounts" to c.user.bankAccounts.map { (id, iban) -> mapOf("id" to id, "iban" to iban) }) }
        post("/v1/withdraw/iban") { c ->
            val a = s.accountOf(c.user, c.text("accountId"))
            mapOf("transactionId" to s.startWithdrawal(c.user, a, c.text("bankAccountId"), c.number("amount")).id)
        }
        get("/v1/withdraw/{transactionId}") { c ->
            val w = s.withdrawals[c.params["transactionId"]]?.takeIf { it.challenge.user == c.user } ?: throw ApiError(404, 0, "transactionId", "Unknown withdrawal")
            mapOf("additionalFields" to mapOf("bankAccountNumber" to w.iban), "transactionId" to w.id, "amount" to cur(w.amount, w.account.currency),
                "fee" to cur(w.fee, w.account.currency), "challenge" to challenge(w.challenge), "iban" to w.iban)
        }
        post("/v1/withdraw/{transactionId}/authorize") { c -> mapOf("transactionStatus" to s.authorizeWithdrawal(c.user, c.params.getValue("transactionId")).status) }
    }

    private fun payment(c: Call, status: String): CardPayment =
        s.cardPayments[c.text("transactionReference")]?.takeIf { it.status == status && it.account in c.user.accounts.values }
            ?: throw ApiError(400, 0, "transactionReference", "Unknown or finished payment")

    private fun finishCard(p: CardPayment): String {
        s.book(p.account, "card_deposit", p.amount)
        p.status = "done"
        return "SUCCESS"
    }

    // ---- bonds, real estate --------------------------------------------------------------------------------

    private fun bondV1(p: Product) = mapOf("lenderName" to p.lender, "isin" to p.isin, "lenderGroupImage" to img(p), "interestRate" to p.rate,
        "yieldToMaturity" to p.rate, "maturityDate" to iso(p.maturity), "interestPaymentType" to "monthly")

    private fun bondV2(p: Product) = mapOf("id" to p.id, "bondName" to p.name, "isin" to p.isin, "issuerImageUrl" to img(p),
        "coupon" to mapOf("totalRate" to p.rate, "fixedRate" to p.rate, "euribor" to null), "yieldToMaturity" to p.rate,
        "maturityDate" to iso(p.maturity), "interestPaymentType" to "monthly")

    private fun coupon(p: Product) = mapOf("totalRate" to p.rate, "fixedRate" to p.rate, "euribor" to null)
    private fun invested(u: User, p: Product) = u.orders.filter { it.product == p && s.executed(it) }.sumOf { it.amount }

    private fun bonds() {
        val bonds = { s.products.filter { it.kind == "bond" } }
        get("/v1/bonds/primary") { mapOf("items" to bonds().map(::bondV1)) }
        get("/v2/bonds-core/investor-api/bond-listings") { mapOf("items" to bonds().map(::bondV2)) }
        get("/v1/bonds/investments/current") { c -> mapOf("items" to heldProducts(c.user, "bond").map { (p, amount) ->
            mapOf("lenderName" to p.lender, "isin" to p.isin, "lenderGroupImage" to img(p), "investmentAmount" to cur(amount, p.currency),
                "interestRate" to p.rate, "estimatedNextPaymentAmount" to cur(amount * p.rate / 1200, p.currency), "nextPaymentDate" to iso(nextMonth()))
        }) }
        get("/v2/bonds-core/investor-api/investments/current-investment-list") { c -> mapOf("items" to heldProducts(c.user, "bond").map { (p, amount) ->
            mapOf("listingId" to p.id, "bondName" to p.name, "isin" to p.isin, "issuerImageUrl" to img(p), "investedAmount" to cur(amount, p.currency),
                "totalInterestRate" to p.rate, "nextPaymentAmount" to cur(amount * p.rate / 1200, p.currency), "nextPaymentDate" to iso(nextMonth()))
        }) }
        get("/v1/bonds/orders/pending") { c -> mapOf("items" to pending(c.user, "bond").map { o ->
            mapOf("orderId" to o.id, "lenderName" to o.product.lender, "isin" to o.product.isin, "lenderGroupImage" to img(o.product),
                "orderAmount" to cur(o.amount, o.product.currency), "cutOffDate" to iso(o.product.cutOff), "executionDate" to iso(o.executesAt), "isCancellationAllowed" to true)
        }) }
        get("/v2/bonds-core/investor-api/bond-listings/{accountId}/orders/pending") { c -> mapOf("items" to pending(c.user, "bond").filter { it.accountId == c.params["accountId"] }.map { o ->
            mapOf("bondId" to o.product.id, "orderId" to o.id, "bondName" to o.product.name, "isin" to o.product.isin, "image" to img(o.product),
                "paymentAmount" to cur(o.amount, o.product.currency), "cutOffDate" to iso(o.product.cutOff), "executionDate" to iso(o.executesAt), "isCancellationAllowed" to true)
        }) }
        get("/v1/bonds/{isin}") { c ->
            val p = s.product("bond", c.params.getValue("isin"))
            bondV1(p) + mapOf("investorData" to mapOf("investedAmount" to cur(invested(c.user, p), p.currency)), "coupon" to coupon(p),
                "exposureType" to "asset_backed_securities", "bondType" to "secured_bond", "interestRateType" to "fixed",
                "cutOffDate" to iso(p.cutOff), "executionDate" to iso(p.cutOff), "availableAmount" to cur(p.available, p.currency),
                "lenderBaseProspectus" to mapOf("baseProspectusDocumentUrl" to DOCS + "bp-${p.id}.pdf", "keyInformationDocumentUrl" to DOCS + "kid-${p.id}.pdf"),
                "finalTermsUrl" to DOCS + "ft-${p.id}.pdf", "bondsBaseProspectusUrl" to DOCS + "bonds-bp.pdf", "additionalInformationUrl" to null)
        }
        get("/v2/bonds-core/investor-api/bond-listings/{bondId}") { c ->
            val p = s.product("bond", c.params.getValue("bondId"))
            bondV2(p) + mapOf("investments" to c.user.orders.filter { it.product == p && s.executed(it) }.map {
                mapOf("investedAmount" to cur(it.amount, p.currency), "yieldToMaturity" to p.rate, "purchaseDate" to iso(it.executesAt)) },
                "bondPrice" to cur(100.0, p.currency), "bondNominalPrice" to cur(100.0, p.currency), "accruedInterestRate" to 0.0,
                "exposureType" to "asset_backed_securities", "bondType" to "secured_bond", "interestRateType" to "fixed",
                "cutOffDate" to iso(p.cutOff), "executionDate" to iso(p.cutOff), "availableAmount" to cur(p.available, p.currency), "additionalInfoUrl" to null)
        }
        get("/v1/accounts/{accountId}/bonds-portfolio") { c -> productPortfolio(c, "bond") }
        put("/v1/note-series/orders") { c ->
            val isin = c.text("isin")
            val p = s.products.firstOrNull { it.isin == isin && (it.kind == "bond" || it.kind == "realEstate") } ?: throw ApiError(404, 0, "isin", "Unknown note series")
            s.placeOrder(c.user, p, c.number("amount")); null
        }
        delete("/v1/note-series/orders/{orderId}") { c -> s.cancelOrder(c.user, c.params.getValue("orderId")) }
        put("/v2/bonds-core/investor-api/bond-listings/orders") { c -> s.placeOrder(c.user, s.product("bond", c.text("bondListingId")), c.number("amount")); null }
        delete("/v2/bonds-core/investor-api/bond-listings/orders/{orderId}") { c -> s.cancelOrder(c.user, c.params.getValue("orderId")) }
        // The four ETF strategies from the least to the most risky: those up to the user's ETF risk level (the
        // suitability groups passed, none before the survey is locked) are suitable, the riskiest of them the most.
        get("/v1/etf-portfolios/strategies") { c ->
            s.accountOf(c.user, c.query["accountId"] ?: throw ApiError(400, 8000, "accountId", "The account is missing"))
            val level = if (c.user.surveyLocked) passedGroups(c.user) else 0
            mapOf("items" to ETF_STRATEGIES.mapIndexed { i, type ->
                mapOf("strategyId" to "${i + 1}", "contentPrefix" to type.lowercase(), "name" to type.lowercase().replace('_', ' '),
                    "suitabilityType" to type, "isSuitable" to (i <= level), "isMostSuitable" to (i == level),
                    "etfs" to listOf(mapOf("isin" to "IE00000000${i + 1}0", "contentPrefix" to "equity", "name" to "World equity", "targetProportion" to (i + 1) * 20.0),
                        mapOf("isin" to "IE00000000${i + 1}1", "contentPrefix" to "bonds", "name" to "Government bonds", "targetProportion" to 100 - (i + 1) * 20.0)))
            })
        }
        // The user's ETF portfolio (the one ETF product), created once from one of those strategies that is suitable.
        post("/v1/etf-portfolios") { c ->
            val index = (c.text("strategyId").toIntOrNull() ?: 0) - 1
            if (index !in ETF_STRATEGIES.indices) throw ApiError(404, 0, "strategyId", "Unknown strategy")
            if (index > (if (c.user.surveyLocked) passedGroups(c.user) else 0)) throw ApiError(400, 8000, "strategyId", "The strategy is not suitable for you")
            if (c.user.etfStrategy != null) throw ApiError(400, 8000, "strategyId", "Your ETF portfolio exists already")
            c.user.etfStrategy = ETF_STRATEGIES[index]
            mapOf("portfolioId" to "1")
        }
        // One endpoint for both ETF order types: a BUY puts monetaryAmount into the portfolio, a SELL takes out the
        // given percentage of what the user holds in it (booked back to the account at once).
        post("/v1/etf-portfolios/orders") { c ->
            val p = s.product("etf", c.number("portfolioId").toInt().toString())
            when (c.text("orderType")) {
                "BUY" -> s.placeOrder(c.user, p, c.number("monetaryAmount"), c.body["dynamicRebalancingEnabled"] != false)
                "SELL" -> {
                    val percentage = c.number("percentage")
                    if (percentage <= 0 || percentage > 100) throw ApiError(400, 8000, "percentage", "The percentage must be between 1 and 100")
                    val account = c.user.account(p.currency)
                    val held = value(c.user, account, "etf")
                    if (held <= 0) throw ApiError(400, 8000, "portfolioId", "Nothing to sell")
                    val amount = held * percentage / 100
                    s.book(account, "etf_sale", amount)
                    c.user.orders += Order(s.newId(), "etf", p, account.id, -amount, s.now(), s.now())
                }
                else -> throw ApiError(400, 8000, "orderType", "Unknown order type")
            }
            null
        }
        // The ETF dashboard: the portfolio is what the account's ETF orders hold now (buys less sales, grown at the
        // product's rate), split over the two ETFs of the conservative strategy; executed orders are history, the
        // others active (and cancellable).
        get("/v1/accounts/{accountId}/etf-portfolio") { c ->
            val a = s.accountOf(c.user, c.params.getValue("accountId"))
            val orders = s.positions(c.user, a.id, "etf")
            val held = orders.filter { s.executed(it) }
            val invested = held.sumOf { it.amount }
            val current = held.sumOf { it.amount + s.earned(it) }
            val holdings = ETF_SPLIT.map { (isin, name, share) ->
                mapOf("name" to name, "isin" to isin, "fractionAmount" to BackendState.round(current * share / 10_000), "fractionPrice" to cur(100.0, a.currency),
                    "currentValue" to cur(current * share / 100, a.currency), "actualProportion" to share, "targetProportion" to share)
            }
            mapOf("portfolioId" to "1", "currentValue" to cur(current, a.currency), "invested" to cur(invested, a.currency),
                "fundsInTransit" to cur(orders.filter { !s.executed(it) }.sumOf { it.amount }, a.currency), "contentPrefix" to "conservative",
                "gain" to cur(current - invested, a.currency), "totalProfitLossPercentage" to if (invested > 0) (current - invested) / invested * 100 else 0.0,
                "etfHoldings" to holdings, "priceDate" to iso(s.now()))
        }
        fun etfOrders(c: Call, executed: Boolean) =
            s.positions(c.user, s.accountOf(c.user, c.query["accountId"] ?: throw ApiError(400, 8000, "accountId", "The account is missing")).id, "etf")
                .filter { s.executed(it) == executed }
                .map { o -> mapOf("type" to if (o.amount < 0) "SELL" else "BUY", "monetaryAmount" to cur(if (o.amount < 0) -o.amount else o.amount, o.product.currency),
                    "percentage" to null, "dynamicRebalancingEnabled" to o.rebalancing) to o }
        get("/v1/etf-portfolios/orders/historical") { c -> etfOrders(c, true).map { (json, o) ->
            json + mapOf("transactionId" to o.id, "status" to "SETTLED", "orderTime" to iso(o.createdAt), "latestStatusChange" to iso(o.executesAt),
                // The order's fills: its amount split over the strategy's two ETFs, at a price of 100.
                "etfHoldings" to ETF_SPLIT.map { (isin, name, share) -> val part = kotlin.math.abs(o.amount) * share / 100
                    mapOf("name" to name, "isin" to isin, "quantity" to BackendState.round(part / 100), "fillPrice" to cur(100.0, o.product.currency), "totalAmount" to cur(part, o.product.currency)) })
        } }
        get("/v1/etf-portfolios/orders/active") { c -> etfOrders(c, false).map { (json, o) -> json + mapOf("orderId" to o.id, "status" to "INITIALIZED") } }
        delete("/v1/etf-portfolios/orders/{orderId}") { c -> s.cancelOrder(c.user, c.params.getValue("orderId")) }
    }

    private fun nextMonth() = s.now() + 30 * 86_400_000L
    private fun pending(u: User, kind: String) = u.orders.filter { it.kind == kind && !s.executed(it) }
    private fun heldProducts(u: User, kind: String) = u.orders.filter { it.kind == kind && s.executed(it) }.groupBy { it.product }.map { (p, l) -> p to l.sumOf { it.amount } }

    private fun productPortfolio(c: Call, kind: String): Map<String, Any?> {
        val a = s.accountOf(c.user, c.params.getValue("accountId"))
        val list = s.positions(c.user, a.id, kind)
        val earned = list.sumOf { s.earned(it) }
        val zero = cur(0.0, a.currency)
        return mapOf("invested" to cur(list.filter { s.executed(it) }.sumOf { it.amount }, a.currency), "earned" to cur(earned, a.currency),
            "interestReceived" to cur(earned, a.currency), "secondaryMarketProfit" to zero, "secondaryMarketFee" to zero, "withholdingTaxes" to zero,
            "assetSaleDiscount" to zero, "pendingPayments" to zero, "inRecoveryPayments" to zero,
            "reservedAmount" to cur(list.filter { !s.executed(it) }.sumOf { it.amount }, a.currency), "unfinishedOrderCount" to list.count { !s.executed(it) })
    }

    private fun realEstate() {
        fun offer(p: Product) = mapOf("realEstateName" to p.name, "isin" to p.isin, "realEstatePicture" to img(p), "interestRate" to p.rate,
            "expectedAnnualAppreciation" to 3.0, "interestPaymentType" to "monthly", "availableAmount" to cur(p.available, p.currency), "cutOffDate" to iso(p.cutOff))
        get("/v1/real-estate/primary") { mapOf("items" to s.products.filter { it.kind == "realEstate" }.map(::offer)) }
        get("/v1/real-estate/investments/current") { c -> mapOf("items" to heldProducts(c.user, "realEstate").map { (p, amount) ->
            mapOf("realEstateName" to p.name, "isin" to p.isin, "realEstatePicture" to img(p), "investmentAmount" to cur(amount, p.currency),
                "interestRate" to p.rate, "estimatedNextPaymentAmount" to cur(amount * p.rate / 1200, p.currency), "nextPaymentDate" to iso(nextMonth()))
        }) }
        get("/v1/real-estate/orders/pending") { c -> mapOf("items" to pending(c.user, "realEstate").map { o ->
            mapOf("orderId" to o.id, "realEstateName" to o.product.name, "isin" to o.product.isin, "realEstatePicture" to img(o.product),
                "orderAmount" to cur(o.amount, o.product.currency), "cutOffDate" to iso(o.product.cutOff), "executionDate" to iso(o.executesAt),
                "createdAt" to iso(o.createdAt), "isCancellationAllowed" to true)
        }) }
        get("/v1/real-estate/{isin}") { c ->
            val p = s.product("realEstate", c.params.getValue("isin"))
            val reserved = c.user.orders.filter { it.product == p && !s.executed(it) }.sumOf { it.amount }
            offer(p) + mapOf("loanPictures" to listOf(img(p)),
                "investorData" to mapOf("investedAmount" to cur(invested(c.user, p), p.currency), "reservedAmount" to cur(reserved, p.currency)),
                "currentValue" to cur(250_000.0, p.currency), "feesAndTaxesAmount" to cur(0.0, p.currency), "rentPayment" to cur(900.0, p.currency),
                "maturityDate" to iso(p.maturity), "dtStart" to iso(p.cutOff), "aggregateNominalValue" to cur(200_000.0, p.currency), "issuer" to p.lender,
                "lenderName" to p.lender, "investmentThreshold" to cur(BackendState.MIN_ORDER, p.currency), "reservedAmount" to cur(reserved, p.currency),
                "propertyUrl" to DOCS + "property-${p.id}.pdf", "finalTermsUrl" to DOCS + "ft-${p.id}.pdf",
                "lenderBaseProspectus" to mapOf("baseProspectusDocumentUrl" to DOCS + "bp-${p.id}.pdf", "keyInformationDocumentUrl" to DOCS + "kid-${p.id}.pdf"),
                "realEstateBaseProspectusUrl" to DOCS + "re-bp.pdf")
        }
        get("/v1/note-series/payment-schedule/{isin}") { c ->
            val p = s.products.firstOrNull { it.isin == c.params["isin"] } ?: throw ApiError(404, 0, "isin", "Unknown note series")
            val amount = invested(c.user, p)
            val start = maxOf(s.now(), p.cutOff)
            mapOf("paymentSchedule" to (1..12).map { m ->
                val interest = cur(amount * p.rate / 1200, p.currency); val zero = cur(0.0, p.currency)
                mapOf("total" to mapOf("hasRemainder" to false, "scheduled" to interest, "received" to zero),
                    "principal" to mapOf("hasRemainder" to false, "scheduled" to if (m == 12) cur(amount, p.currency) else zero, "received" to zero),
                    "interest" to mapOf("hasRemainder" to false, "scheduled" to interest, "accumulated" to zero, "received" to zero),
                    "delayedInterest" to mapOf("hasRemainder" to false, "accumulated" to zero, "received" to zero),
                    "latePaymentFee" to mapOf("hasRemainder" to false, "accumulated" to zero, "received" to zero),
                    "loan" to mapOf("id" to m, "identifier" to p.isin), "paymentDate" to day(start + m * 30 * 86_400_000L), "repaymentDate" to null,
                    "lateDays" to null, "isClosed" to false, "isFutureEntry" to true, "status" to "pending")
            })
        }
        get("/v1/accounts/{accountId}/real-estate-portfolio") { c -> productPortfolio(c, "realEstate") }
    }

    // ---- strategies ----------------------------------------------------------------------------------------

    private fun strategyJson(st: Strategy, u: User) = mapOf(
        "accountId" to st.accountId, "id" to st.id, "name" to st.name, "enabled" to st.enabled, "hasInvested" to (st.invested > 0),
        "type" to if (st.type.startsWith("custom")) st.type else "pritatec", "strategyType" to st.type,
        "totalInvestedAmount" to cur(st.invested, currencyOf(st, u)), "targetAmount" to cur(st.target, currencyOf(st, u)),
        "priority" to st.priority, "status" to if (st.enabled) "active" else "stopped")

    private fun currencyOf(st: Strategy, u: User) = u.accounts.getValue(st.accountId).currency

    private fun strategyPortfolio(st: Strategy, u: User): Map<String, Any?> {
        val currency = currencyOf(st, u)
        val account = u.accounts.getValue(st.accountId)
        val common = mapOf("type" to st.type, "enabled" to st.enabled, "hasFundsForInvestment" to (account.balance > 0),
            "targetAmount" to cur(st.target, currency), "totalInvestedAmount" to cur(st.invested, currency), "totalInvestmentCount" to if (st.invested > 0) 1 else 0)
        if (!st.type.startsWith("custom")) return common + mapOf("hasInvested" to (st.invested > 0), "totalEarningsAmount" to cur(st.earned, currency),
            "cashOut" to mapOf("minimumAmount" to cur(1.0, currency), "maximumAmount" to cur(st.invested, currency), "availableAmount" to cur(st.invested, currency),
                "unavailableAmount" to cur(0.0, currency), "requestedAmount" to cur(st.cashedOut, currency), "releasedAmount" to cur(st.cashedOut, currency),
                "pendingAmount" to cur(0.0, currency)))
        // The per-loan amounts come in as plain numbers and go out in the strategy's currency; a strategy created
        // without note-series amounts takes the smallest one the parameters allow, up to its target.
        val amounts = listOf("claimsMinSingleInvestmentAmount", "claimsMaxSingleInvestmentAmount", "noteSeriesMinSingleInvestmentAmount",
            "noteSeriesMaxSingleInvestmentAmount").associateWith { k -> (st.custom[k] as? Number)?.let { cur(it.toDouble(), currency) } } +
            mapOf("noteSeriesMinSingleInvestmentAmount" to cur((st.custom["noteSeriesMinSingleInvestmentAmount"] as? Number)?.toDouble() ?: 50.0, currency),
                "noteSeriesMaxSingleInvestmentAmount" to cur((st.custom["noteSeriesMaxSingleInvestmentAmount"] as? Number)?.toDouble() ?: st.target, currency))
        return common + st.custom + amounts + mapOf("lenderCompanyParameters" to (st.custom["lenderCompanyParameters"] ?: emptyList<Any>()), "name" to (st.name ?: ""), "currency" to mapOf("currencyIsoCode" to st.accountId, "currencyAbbreviation" to currency),
            "accountId" to st.accountId, "priority" to st.priority, "diversify" to (st.custom["diversify"] ?: false))
    }

    private fun strategies() {
        get("/v2/strategies/parameters") {
            val currencies = listOf("EUR", "USD")
            mapOf("pritatecStrategyParameters" to mapOf("currencies" to currencies.map { cc ->
                mapOf("currencyIsoCode" to s.isoCode(cc), "currencyAbbreviation" to cc, "minTargetAmount" to cur(BackendState.MIN_STRATEGY, cc), "maxTargetAmount" to cur(1_000_000.0, cc),
                    "minDiversificationAmount" to cur(100.0, cc), "strategyTypes" to listOf("diversified", "conservative", "high_yield").map { mapOf("strategyType" to it, "pritatecRatings" to "A") })
            }), "customStrategyParameters" to mapOf("currencies" to currencies.map { cc ->
                mapOf("currencyIsoCode" to s.isoCode(cc), "currencyAbbreviation" to cc, "suggestedTargetAmounts" to listOf(100.0, 500.0, 1000.0).map { cur(it, cc) },
                    "minPrimaryMarketInvestmentInOneLoan" to cur(10.0, cc), "minPrimaryMarketInvestmentInOneNoteSeries" to cur(50.0, cc),
                    "defaultPrimaryMarketMinInvestmentInOneLoan" to null, "defaultPrimaryMarketMinInvestmentInOneNoteSeries" to null)
            }, "defaultAdvancedLenderCompanyFilterValues" to emptyList<Any>(), "remainingLoanTerm" to mapOf("min" to 0, "max" to 120),
                "interestRate" to mapOf("min" to 0, "max" to 20), "defaultCurrencyIsoCode" to s.isoCode("EUR")))
        }
        get("/v2/strategies") { c ->
            val list = c.user.strategies.values.filter { c.query["currency"].let { q -> q == null || currencyOf(it, c.user) == q || it.accountId == q } }
            fun page(items: List<Strategy>) = mapOf("data" to items.map { strategyJson(it, c.user) }, "pagination" to mapOf("limit" to 100, "offset" to 0, "total" to items.size))
            mapOf("pritatec" to page(list.filter { !it.type.startsWith("custom") }), "custom" to page(list.filter { it.type.startsWith("custom") }))
        }
        get("/v2/strategies/{strategyId}") { c -> strategyPortfolio(s.strategy(c.user, c.params.getValue("strategyId")), c.user) }
        get("/v1/strategies/{portfolioId}/monthly-earnings") { c ->
            val st = s.strategy(c.user, c.params.getValue("portfolioId"))
            mapOf("dateFrom" to date(s.now() - 30 * 86_400_000L), "dateTo" to date(s.now()), "distributionPeriod" to "month",
                "average" to cur(st.earned, currencyOf(st, c.user)), "distribution" to listOf(mapOf("date" to date(s.now()), "amount" to cur(st.earned, currencyOf(st, c.user)),
                    "differenceFromPreviousPeriod" to cur(st.earned, currencyOf(st, c.user)))))
        }
        get("/v1/strategies/{portfolioId}/portfolio-distributions/{distributionName}/{id}/{groupBy}") { c ->
            mapOf("portfolioDetails" to group(listOf(s.strategy(c.user, c.params.getValue("portfolioId"))), c))
        }
        get("/v1/strategies/{portfolioId}/portfolio-distributions") { c -> distributions(listOf(s.strategy(c.user, c.params.getValue("portfolioId")))) }
        post("/v1/strategies/pritatec") { c ->
            val st = s.createStrategy(c.user, s.accountOf(c.user, c.text("accountId")), c.textOrNull("strategyType") ?: "diversified", c.number("targetAmount"), null)
            strategyJson(st, c.user)
        }
        post("/v1/strategies") { c -> customStrategy(c, null) }
        put("/v1/strategies/{portfolioId}") { c ->
            val st = s.strategy(c.user, c.params.getValue("portfolioId"))
            if (c.body.containsKey("lenderCompanyParameters")) customStrategy(c, st) else { s.changeStrategy(c.user, st, c.body); null }
        }
        post("/v1/strategies/{portfolioId}/cash-out") { c ->
            val st = s.strategy(c.user, c.params.getValue("portfolioId"))
            s.cashOut(c.user, st, c.textOrNull("amount")?.toDouble() ?: st.invested); null
        }
        delete("/v1/strategies/{portfolioId}") { c -> s.deleteStrategy(c.user, s.strategy(c.user, c.params.getValue("portfolioId"))) }
        // automated (custom) strategy creation helpers
        get("/v1/lender-companies") { mapOf("items" to LENDERS.map { (id, l) -> lenderJson(id, l) }) }
        get("/v1/filters/primary-market") {
            fun opts(vararg v: String) = v.map { mapOf("value" to it, "name" to it.replaceFirstChar(Char::uppercase)) }
            mapOf("buyback" to opts("yes", "no"), "pritatecRiskScore" to opts(*((1..10).map { "$it" } + "sw").toTypedArray()), "loanType" to opts("business", "personal", "mortgage"),
                "investmentStructure" to opts("claims", "notes"), "loanStatus" to opts("current", "late"), "pendingPaymentsStatus" to opts("none", "pending"),
                "amortizationMethod" to opts("full", "partial", "bullet"), "scheduleExtension" to opts("yes", "no"), "lateLoanExposure" to opts("low", "high"))
        }
        post("/v1/loans") { c -> mapOf("count" to matchingLoans(c), "loansCount" to matchingLoans(c)) }
        post("/v1/note-series/primary") { c -> mapOf("count" to matchingLoans(c) / NOTE_SERIES_LOANS) }
        post("/v1/loans/statistics/primary") { c -> statistics(c, 1) }
        post("/v1/note-series/statistics/primary") { c -> statistics(c, NOTE_SERIES_LOANS) }
        post("/v1/strategies/diversification-rates") { c ->
            val chosen = lenderIds(c)
            mapOf("rates" to chosen.map { mapOf("id" to it, "rate" to BackendState.round(100.0 / chosen.size)) })
        }
    }

    private fun lenderIds(c: Call) = (c.body["lenderCompanyParameters"] as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.get("lenderCompanyId")?.toString() }
        ?.ifEmpty { null } ?: LENDERS.keys.toList()

    /** A bound of the request body, under the name the counts send or the one a strategy keeps. */
    private fun bound(c: Call, name: String, kept: String, default: Double) = (c.body[name] ?: c.body[kept])?.toString()?.toDouble() ?: default

    /**
     * The loans on offer that match: each chosen lender company offers, at each whole interest rate of 8..16 %, five
     * loans with 6, 18, 30, 42 and 54 months to run; the body's interest and term bounds narrow them.
     */
    private fun matching(c: Call): Triple<Int, List<Int>, List<Int>> {
        val rates = LOAN_RATES.filter { it.toDouble() in bound(c, "minInterest", "minInterestRate", 0.0)..bound(c, "maxInterest", "maxInterestRate", 100.0) }
        val terms = LOAN_TERMS.filter { it.toDouble() in bound(c, "minTerm", "minRemainingLoanTerm", 0.0)..bound(c, "maxTerm", "maxRemainingLoanTerm", 1000.0) }
        return Triple(lenderIds(c).count { it in LENDERS }, rates, terms)
    }

    private fun matchingLoans(c: Call): Int = matching(c).let { (lenders, rates, terms) -> lenders * rates.size * terms.size }

    /**
     * How the matching loans spread over interest rate (1 % buckets from 8 %) and remaining term (6-month buckets up to
     * 60 months), as InterestAndTermDO reads them; a note series holds [perItem] loans. Nothing matching gives empty counts.
     */
    private fun statistics(c: Call, perItem: Int): Map<String, Any?> {
        val (lenders, rates, terms) = matching(c)
        val none = lenders * rates.size * terms.size == 0
        fun counts(buckets: IntRange, count: (Int) -> Int) = if (none) emptyList() else buckets.map { count(it) * lenders / perItem.toFloat() }
        return mapOf(
            "interestDistribution" to mapOf("counts" to counts(LOAN_RATES) { r -> if (r in rates) terms.size else 0 },
                "granuleSize" to 1.0, "min" to LOAN_RATES.first.toDouble(), "max" to LOAN_RATES.last + 1.0),
            "termDistribution" to mapOf("counts" to counts(0 until 10) { b -> terms.count { it / 6 == b } * rates.size },
                "granuleSize" to 6.0, "min" to 0.0, "max" to 60.0))
    }

    private fun customStrategy(c: Call, existing: Strategy?): Map<String, Any?> {
        val currency = c.textOrNull("currency") ?: "EUR"
        val target = c.textOrNull("targetAmount")?.toDouble() ?: existing?.target ?: throw ApiError(400, 8406, "targetAmount", "targetAmount is required")
        val custom = c.body.filterKeys { it !in setOf("targetAmount", "name", "currency") }
        val st = if (existing == null) s.createStrategy(c.user, c.user.account(currency), "custom_primary", target, c.textOrNull("name"), custom)
        else existing.also { s.changeStrategy(c.user, it, mapOf("targetAmount" to target, "name" to c.textOrNull("name"))); it.custom = custom }
        return mapOf("id" to st.id, "name" to (st.name ?: ""), "currency" to mapOf("currencyIsoCode" to st.accountId, "currencyAbbreviation" to currencyOf(st, c.user)))
    }

    private fun lenderJson(id: String, l: Pair<String, String>) = mapOf("id" to id, "name" to l.first, "country" to mapOf("name" to l.second, "code" to isoOf(l.second)),
        "currencies" to listOf(mapOf("currencyIsoCode" to "EUR", "currencyAbbreviation" to "EUR")), "loanTypes" to listOf("business", "personal"),
        "buyback" to listOf("yes"), "lendingCompanyRiskScore" to mapOf("score" to "3", "subscores" to mapOf("loanPortfolioPerformance" to "A",
            "loanServicerEfficiency" to "A", "buybackStrength" to "B", "cooperationStructure" to "A")),
        "ltvFiltersAvailable" to false, "scheduleExtensionFiltersAvailable" to false, "status" to "active",
        "availableFinancialInstruments" to listOf("claims", "notes"), "diversificationRate" to BackendState.round(100.0 / LENDERS.size))

    // ---- smart cash ----------------------------------------------------------------------------------------

    private fun smartCash() {
        get("/v1/smart-cash/account") { c ->
            val u = c.user
            s.accrueSmartCash(u)
            mapOf("balanceAmount" to cur(u.smartCash, "EUR"), "totalNetInterestIncomeAmount" to cur(u.smartCashEarned, "EUR"),
                "accruedNetInterestIncomeAmount" to cur(u.smartCashMonth, "EUR"), "avgNetInterestRatePercentage" to BackendState.SMART_CASH_RATE)
        }
        get("/v1/smart-cash/transactions") { c -> mapOf("items" to c.user.smartCashTransactions.reversed().map {
            mapOf("documentId" to it.id, "documentEndpoint" to "/v1/smart-cash/documents/${it.id}", "tradingTime" to iso(it.at),
                "transactionType" to it.type)
        }) }
        post("v1/smart-cash/orders/deposit") { c -> s.smartCashMove(c.user, c.number("amount"), true) }
        post("v1/smart-cash/orders/withdrawal") { c -> s.smartCashMove(c.user, c.number("amount"), false) }
    }

    // ---- suitability survey, AML forms ---------------------------------------------------------------------

    private fun forms() {
        get("/v1/user/suitability/survey") { SURVEY }
        fun answers(u: User) = mapOf("version" to u.surveyVersion?.let { mapOf("id" to it, "surveyId" to SURVEY["id"], "answers" to u.surveyAnswers, "locked" to u.surveyLocked) },
            "previousVersion" to null)
        get("/v1/user/suitability/survey/version") { c -> answers(c.user) }
        put("/v1/user/suitability/survey/version") { c ->
            val u = c.user
            if (u.surveyLocked) throw ApiError(400, 0, "root", "The survey is already locked")
            @Suppress("UNCHECKED_CAST")
            u.surveyAnswers = u.surveyAnswers + ((c.body["answers"] as? Map<String, Any?>) ?: c.body)
            u.surveyVersion = u.surveyVersion ?: s.newId()
            answers(u)
        }
        put("/v1/user/suitability/survey/version/lock") { c ->
            val u = c.user
            if (u.surveyVersion == null) throw ApiError(400, 0, "root", "Answer the survey first")
            u.surveyLocked = true
            fun passed(group: String) = QUESTIONS.filter { it.second == group }.all { (id, _, correct) -> correct == null || u.surveyAnswers[id] == correct }
            mapOf("version" to mapOf("results" to mapOf("appropriateKnowledgeAndExperiencePassed" to passed("knowledge"),
                "suitableKnowledgeAndExperiencePassed" to passed("knowledge"), "suitableFinancialSituationPassed" to passed("finances"),
                "suitableInvestmentGoalsPassed" to passed("goals"))))
        }
        // AML questionnaires: the app reaches them through @Url paths under these prefixes
        for (prefix in listOf("/v1/user/aml-questionnaire/", "/v1/user/aml/survey/")) {
            get("$prefix{rest}") { c -> amlForm(prefix + c.params.getValue("rest"), c.user) }
            post("$prefix{rest}") { c ->
                val form = prefix + c.params.getValue("rest")
                amlFields(form).forEach { checkAnswer(it, c.body) }
                c.user.forms[form] = c.body
                val next = AML_FORMS.values.firstOrNull { it !in c.user.forms }
                mapOf("registrationToken" to null, "nextApiEndpoint" to next, "nextApiEndpointPath" to next, "authentication" to null)
            }
        }
    }

    /** The survey's suitability groups (knowledge, finances, goals) whose answers are all correct. */
    private fun passedGroups(u: User) = listOf("knowledge", "finances", "goals").count { group ->
        QUESTIONS.filter { it.second == group }.all { (id, _, correct) -> correct == null || u.surveyAnswers[id] == correct }
    }

    // ---- product config ------------------------------------------------------------------------------------

    /**
     * Per product: whether the user has invested (an order or a smart-cash deposit), the suitability state (none
     * until the survey is locked; then the ETF risk level is the number of suitability groups passed, and bonds
     * and real estate show the investment warning unless all three passed) and the minimum amounts.
     */
    private fun productConfig() {
        get("/v1/user/product-config") { c ->
            val u = c.user
            val passed = if (u.surveyLocked) passedGroups(u) else null
            val warning = passed?.let { it < 3 }
            fun invested(kind: String) = u.orders.any { it.kind == kind }
            val min = cur(BackendState.MIN_ORDER, "EUR")
            mapOf(
                "melviToConfig" to mapOf("isMelviToActivated" to u.smartCashTransactions.isNotEmpty(),
                    "isMelviToAvailable" to u.accounts.values.any { it.currency == "EUR" },
                    "promoYield" to BackendState.SMART_CASH_RATE, "currentYield" to BackendState.SMART_CASH_RATE),
                "etfConfig" to mapOf("etfPortfolioActivated" to (invested("etf") || u.etfStrategy != null), "etfBlocked" to false, "etfRiskLevel" to passed, "minBuyAmount" to min),
                "zalviZa" to mapOf("minBuyAmount" to min, "investmentWarningDisplayed" to warning, "hasInvested" to invested("bond")),
                "realEstateConfig" to mapOf("minBuyAmount" to min, "investmentWarningDisplayed" to warning, "hasInvested" to invested("realEstate")),
            )
        }
    }

    /**
     * An answer to an AML form's field, as the app sends it: a typed text, a drop-down's option value (a country's
     * code), a ticked box (true), a multiple choice's list of option labels (one up to its maximum) or a toggle
     * switch's option value, whose option's fields are answered too. Labels, disclaimers and pages take no answer.
     */
    private fun checkAnswer(f: AmlField, body: Map<String, Any?>) {
        val answer = body[f.id]
        fun refuse(message: String): Nothing = throw ApiError(400, 8000, f.id, message)
        fun required(): Nothing = throw ApiError(400, 8227, f.id, "${f.label} is required")
        when (f.type) {
            "text_field" -> if (answer?.toString().isNullOrBlank()) required()
            "drop_down_list", "toggle_switch" -> {
                if (answer?.toString().isNullOrBlank()) required()
                if (answer.toString() !in f.options!!) refuse("${f.label} is not one of the options")
                f.groups?.get(answer.toString())?.forEach { checkAnswer(it, body) }
            }
            "tick_box" -> if (answer != true) refuse("Tick the box: ${f.label}")
            "multiple_choice" -> {
                val picked = (answer as? List<*>).orEmpty()
                if (picked.isEmpty()) required()
                if (picked.size > f.max!! || picked.any { it !in f.options!!.values }) refuse("Choose up to ${f.max} of the options")
            }
        }
    }

    private fun amlFields(form: String) = AML_FIELDS[form] ?: throw ApiError(404, 0, "root", "No such form")

    /** An AML form: its fields ([AML_FIELDS]) with the user's answers, a toggle switch's fields under its options. */
    private fun amlForm(form: String, u: User): Map<String, Any?> {
        val answers = u.forms[form].orEmpty()
        val fields = amlFields(form)
        val toggle = fields.firstOrNull { it.type == "toggle_switch" }
        // A tick box shows its label as its text; a toggle switch shows its first option until answered.
        fun field(i: Int, f: AmlField) = mapOf("id" to f.id, "sortId" to i, "type" to f.type, "subType" to f.subType,
            "label" to f.label, "placeholderText" to f.label, "additionalText" to f.text, "text" to f.label,
            "valuesReference" to f.options?.let { f.id }, "maxNumberOfChoices" to f.max,
            "value" to when (f.type) {
                "text_field", "drop_down_list" -> answers[f.id]?.toString()
                "toggle_switch" -> (answers[f.id] ?: f.options!!.keys.first()).toString()
                else -> null
            },
            "editable" to true, "mandatory" to true, "expandable" to f.expandable, "expandableTitle" to f.text.takeIf { f.expandable },
            "selected" to (answers[f.id] == true), "hidden" to false)
        val all = fields + toggle?.groups?.values?.flatten().orEmpty()
        // One bottom action per tab of a toggle switch (the app takes the selected tab's); a tertiary action follows them.
        val bottomActions = toggle?.options?.size ?: 1
        // Titled after its verification step ("Source of funds").
        val title = AML_FORMS.entries.first { it.value == form }.key.removePrefix("aml_").replace('_', ' ').replaceFirstChar(Char::uppercase)
        return mapOf("id" to form, "title" to title, "subtitle" to null,
            "previousApiEndpointPath" to null, "challengeDO" to null,
            "fields" to fields.mapIndexed(::field),
            "actions" to (0 until bottomActions).map { i -> mapOf("id" to "submit-$i", "sortId" to i, "title" to "Continue",
                "style" to "button_normal", "operation" to "post", "url" to null, "dependentUpon" to all.map { it.id },
                "postProperties" to emptyMap<String, Any>()) } +
                // A tertiary action answers the form with its post properties, which must pass as the fields' answers.
                AML_TERTIARY[form]?.let { (actionTitle, post) -> listOf(mapOf("id" to "tertiary", "sortId" to bottomActions,
                    "title" to actionTitle, "style" to "button_tertiary", "operation" to "post", "url" to null,
                    "dependentUpon" to emptyList<String>(), "postProperties" to post)) }.orEmpty(),
            "referenceFields" to toggle?.groups?.mapValues { (_, group) -> group.mapIndexed(::field) },
            "referenceValues" to all.filter { it.options != null }.associate { f ->
                f.id to f.options!!.entries.mapIndexed { i, (value, label) ->
                    mapOf("sortId" to i, "label" to label, "value" to value, "referenceFields" to f.groups?.let { listOf(value) })
                }
            })
    }

    // ---- countries and documents ---------------------------------------------------------------------------

    private fun reference() {
        get("/v1/countries", auth = 0) { mapOf("countries" to COUNTRIES.map { (iso, name, code) ->
            mapOf("id" to iso, "iso" to iso, "name" to name, "callingCode" to code, "isEeaCountry" to (iso !in setOf("US", "GB", "KP", "IR")))
        }) }
        // The countries a card's billing address may be in, by ISO code (CardDepositCountriesDO reads codes).
        get("v1/wallet/countries/card-billing") { mapOf("countries" to COUNTRIES.map { it.first }.filter { it !in BackendState.PROHIBITED }) }
        get("/v2/lender-companies/base-prospectus") { mapOf("items" to LENDERS.keys.map { id ->
            mapOf("lenderCompanyId" to id, "document" to mapOf("name" to "Base prospectus", "link" to DOCS + "bp-$id.pdf"),
                "localizedKeyInformationDocument" to null, "baseProspectusSupplements" to emptyList<Any>())
        }) }
        get("/v1/marketplace/regulatory-documents") { mapOf("items" to listOf(mapOf("name" to "Key investor information", "link" to DOCS + "kii.pdf"))) }
        get("/v1/strategies/cession-contracts") { mapOf("lenderCessionContractsList" to LENDERS.map { (id, l) ->
            mapOf("primaryMarketContractUrl" to DOCS + "cession-$id.pdf", "primaryMarketContractName" to "${l.first} assignment agreement",
                "secondaryMarketContractUrl" to DOCS + "cession2-$id.pdf", "secondaryMarketContractName" to "${l.first} secondary market agreement")
        }) }
        // Public: the sign-up shows them before any session exists (it sends its registration token).
        get("/v1/marketplace/documents", auth = 0) { mapOf("items" to listOf("terms_and_conditions", "end_user_license_agreement", "privacy_policy",
            "raf_mic_terms_and_conditions", "regulatory_disclosures").map { mapOf("identifier" to it, "link" to "$DOCS$it.pdf") }) }
    }

    companion object {
        const val DOCS = "https://assets.example/docs/"
        /** The ETF strategies' types, from the least to the most risky (their ids are 1 to 4). */
        val ETF_STRATEGIES = listOf("CONSERVATIVE", "MID_CONSERVATIVE", "MID_RISKY", "RISKY")
        /** The ETFs of the conservative strategy that the ETF portfolio holds: ISIN, name, share in percent. */
        val ETF_SPLIT = listOf(Triple("IE0000000010", "World equity", 20.0), Triple("IE0000000011", "Government bonds", 80.0))
        const val CHALLENGE_FROM = 1000.0
        const val MONTH = 30 * 86_400_000L
        val LOAN_RATES = 8..16
        val LOAN_TERMS = listOf(6, 18, 30, 42, 54)
        /** The loans a note series holds. */
        const val NOTE_SERIES_LOANS = 10
        val LENDERS = linkedMapOf("lc1" to ("Baltic Lending" to "Latvia"), "lc2" to ("Nordic Credit" to "Estonia"), "lc3" to ("Vilnius Finance" to "Lithuania"))
        /** The verification step of each AML form and the path the app's WelnoNoArgs gives it. */
        val AML_FORMS = linkedMapOf("aml_politically_exposed_person" to "/v1/user/aml-questionnaire/politically-exposed-person/is-pep",
            "aml_source_of_funds" to "/v1/user/aml-questionnaire/source-of-funds", "aml_economic_activity" to "/v1/user/aml-questionnaire/economic-activity",
            "aml_monthly_turnover_of_investments" to "/v1/user/aml/survey/questionnaire/monthly-turnover-of-investments/form")
        val STATEMENT_TYPES = linkedMapOf("card_deposit" to "Card deposits", "bank_deposit" to "Bank deposits", "withdrawal" to "Withdrawals",
            "strategy_investment" to "Strategy investments", "strategy_cash_out" to "Strategy cash-outs", "bond_order" to "Bond orders",
            "realEstate_order" to "Real estate orders", "smart_cash_deposit" to "Smart cash deposits", "smart_cash_withdrawal" to "Smart cash withdrawals")
        val COUNTRIES = listOf(Triple("LV", "Latvia", "+371"), Triple("LT", "Lithuania", "+370"), Triple("EE", "Estonia", "+372"),
            Triple("DE", "Germany", "+49"), Triple("ES", "Spain", "+34"), Triple("FR", "France", "+33"), Triple("GB", "United Kingdom", "+44"), Triple("US", "United States", "+1"))
        /** The tertiary action of an AML form: its title and the answers that it posts. */
        val AML_TERTIARY = mapOf("/v1/user/aml-questionnaire/politically-exposed-person/is-pep" to
            ("I am not a politically exposed person" to mapOf("answer" to "no")))
        /** The fields of each AML form: one of each kind that the app's forms screen draws, across the four. */
        val AML_FIELDS = mapOf(
            "/v1/user/aml-questionnaire/politically-exposed-person/is-pep" to listOf(AmlField("answer", "text_field", "Answer", "string")),
            "/v1/user/aml-questionnaire/source-of-funds" to listOf(
                AmlField("intro", "label_field", "Tell us where the money you invest comes from.", "string"),
                AmlField("answer", "drop_down_list", "Answer", "string",
                    linkedMapOf("salary" to "Salary", "savings" to "Savings", "business" to "Business income", "inheritance" to "Inheritance")),
                AmlField("details", "text_field", "Where it was earned or saved", "string", text = "Add details", expandable = true),
                AmlField("notice", "disclaimer", "We ask this as the law on the prevention of money laundering requires.")),
            "/v1/user/aml-questionnaire/economic-activity" to listOf(
                AmlField("page_field_company", "page_field", "Your economic activity", text = "Tell us about the work that brings your income."),
                AmlField("heading", "label_field", "Your work", "subtitle"),
                AmlField("country", "drop_down_list", "Country of your work", "country", COUNTRIES.associate { it.first to it.second }),
                AmlField("fields", "multiple_choice", "Fields of activity", options = linkedMapOf("finance" to "Finance",
                    "it" to "Information technology", "trade" to "Trade", "other" to "Other"), max = 2),
                AmlField("private", "label_field", "Only our compliance team sees these answers.", "check_mark"),
                AmlField("confirm", "tick_box", "I confirm that these answers are true")),
            "/v1/user/aml/survey/questionnaire/monthly-turnover-of-investments/form" to listOf(
                AmlField("turnover", "toggle_switch", "Monthly turnover", options = linkedMapOf("up_to_5000" to "Up to 5,000 EUR",
                    "over_5000" to "More than 5,000 EUR"), groups = linkedMapOf(
                    "up_to_5000" to listOf(AmlField("amount", "text_field", "Expected monthly amount", "string")),
                    "over_5000" to listOf(AmlField("amount", "text_field", "Expected monthly amount", "string"),
                        AmlField("source", "text_field", "Where the amount comes from", "string"))))))
        /** Questions: id, group, correct option (null: any answer passes). */
        val QUESTIONS = listOf(Triple("q1", "knowledge", "b"), Triple("q2", "finances", null), Triple("q3", "goals", null))
        val SURVEY = mapOf("id" to "suitability-1", "createdAt" to "2024-01-01T00:00:00+0000", "manifest" to mapOf(
            "groups" to listOf("knowledge", "finances", "goals").map { mapOf("identifier" to it, "id" to it, "title" to it.replaceFirstChar(Char::uppercase), "subtitle" to "", "barTitle" to it) },
            "questions" to QUESTIONS.mapIndexed { i, (id, group, correct) ->
                mapOf("number" to "${i + 1}.1", "group" to group, "identifier" to id, "correctAnswer" to correct, "blockingWarnings" to "", "warnings" to "",
                    "learnMoreSubtitle" to null, "multipleAnswers" to false, "title" to "Question ${i + 1}", "label" to null, "faqItems" to emptyList<Any>(),
                    "options" to listOf("a", "b", "c").map { o -> mapOf("name" to o, "label" to "Option ${o.uppercase()}") })
            }))
    }
}

/**
 * A field of an AML form as the app's forms screen reads it ([type] and [subType] are its field kinds): [options]
 * (value to label) are a drop-down's, a multiple choice's or a toggle switch's; [groups] the fields each of a toggle
 * switch's options shows; [text] a page's text under its title, or the button that opens an [expandable] text field;
 * [max] a multiple choice's most options.
 */
class AmlField(val id: String, val type: String, val label: String, val subType: String? = null, val options: Map<String, String>? = null,
               val text: String? = null, val max: Int? = null, val groups: Map<String, List<AmlField>>? = null, val expandable: Boolean = false)
