/*
 * Builds the request bodies of the sealed DradaNorBody family from a DradaNorCreationModel. Each
 * builder first calls toGeneralDradaNorBody for the shared amounts and diversification flag. It
 * then reads the target currency, the interest and term range and the selected lender companies.
 * It pairs each selected company with its advanced filter and turns the pair into
 * LenderCompanyParams through lenderCompanyParamsFrom. The Creation, Diversification and Loans
 * variants wrap a private General and forward the six shared interface properties to it.
 */
package com.pritatec.invest.strategy.network.model.automated

import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.invest.model.LenderCompanyParams
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.issuingNotes
import com.pritatec.data.user.model.FinancialInstrument
import app.invest.lendercompanies.AdvancedLenderFilter
import utils.boxed

/**
 * Every variant exposes these six nullable values; General stores them directly, while the other
 * variants read them from their wrapped General.
 */
sealed interface DradaNorBody {

  val targetAmount: Double?
  val claimsMinSingleInvestmentAmount: Double?
  val claimsMaxSingleInvestmentAmount: Double?
  val noteSeriesMinSingleInvestmentAmount: Double?
  val noteSeriesMaxSingleInvestmentAmount: Double?
  val diversified: Boolean?

  data class Creation(
    private val general: General,
    val name: String,
    val diversify: Boolean,
    val currency: String,
    val minInterestRate: Double?,
    val maxInterestRate: Double?,
    val minRemainingLoanTerm: Int?,
    val maxRemainingLoanTerm: Int?,
    @JsonProperty("lenderCompanyParameters")
    val lenderCompanies: List<LenderCompanyParams>
  ) : DradaNorBody {
    // general is private, so callers reach the shared values only through these forwarding
    // overrides.
    override val targetAmount: Double? get() = general.targetAmount
    override val claimsMinSingleInvestmentAmount: Double? get() = general.claimsMinSingleInvestmentAmount
    override val claimsMaxSingleInvestmentAmount: Double? get() = general.claimsMaxSingleInvestmentAmount
    override val noteSeriesMinSingleInvestmentAmount: Double? get() = general.noteSeriesMinSingleInvestmentAmount
    override val noteSeriesMaxSingleInvestmentAmount: Double? get() = general.noteSeriesMaxSingleInvestmentAmount
    override val diversified: Boolean? get() = general.diversified
    // type is declared in the class body, not the primary constructor, so it is a fixed constant
    // that equals, hashCode and copy of the data class ignore.
    val type = "custom_primary"
  }

  /**
   * Used by both the loan count and loan statistics builders; the statistics builder leaves all
   * four interest and term bounds null.
   */
  data class Loans(
    private val general: General,
    val currencies: List<String>?,
    val minInterest: Double?,
    val maxInterest: Double?,
    val minTerm: Int?,
    val maxTerm: Int?,
    @JsonProperty("lenderCompanyParameters")
    val lenderCompanies: List<LenderCompanyParams>
  ) : DradaNorBody {
    override val targetAmount: Double? get() = general.targetAmount
    override val claimsMinSingleInvestmentAmount: Double? get() = general.claimsMinSingleInvestmentAmount
    override val claimsMaxSingleInvestmentAmount: Double? get() = general.claimsMaxSingleInvestmentAmount
    override val noteSeriesMinSingleInvestmentAmount: Double? get() = general.noteSeriesMinSingleInvestmentAmount
    override val noteSeriesMaxSingleInvestmentAmount: Double? get() = general.noteSeriesMaxSingleInvestmentAmount
    override val diversified: Boolean? get() = general.diversified

    /**
     * These paging and sorting values are body properties, so every Loans body asks for page 1
     * with one result sorted by interest descending, and the data class equals and copy ignore
     * them.
     */
    val onlyPagination = true
    val type = "primary"
    val maxResults = 1
    val sortField = "interest"
    val sortOrder = "DESC"
    val page = 1
  }

  /**
   * Carries the same filters as Creation but without name, diversify flag or type, and currency
   * may be null here.
   */
  data class Diversification(
    private val general: General,
    val currency: String?,
    val minInterestRate: Double?,
    val maxInterestRate: Double?,
    val minRemainingLoanTerm: Int?,
    val maxRemainingLoanTerm: Int?,
    @JsonProperty("lenderCompanyParameters")
    val lenderCompanies: List<LenderCompanyParams>
  ) : DradaNorBody {
    override val targetAmount: Double? get() = general.targetAmount
    override val claimsMinSingleInvestmentAmount: Double? get() = general.claimsMinSingleInvestmentAmount
    override val claimsMaxSingleInvestmentAmount: Double? get() = general.claimsMaxSingleInvestmentAmount
    override val noteSeriesMinSingleInvestmentAmount: Double? get() = general.noteSeriesMinSingleInvestmentAmount
    override val noteSeriesMaxSingleInvestmentAmount: Double? get() = general.noteSeriesMaxSingleInvestmentAmount
    override val diversified: Boolean? get() = general.diversified
  }

  /**
   * Also implements DradaNorBody itself, overriding the interface properties with its constructor
   * values.
   */
  data class General(
    override val targetAmount: Double?,
    override val claimsMinSingleInvestmentAmount: Double?,
    override val claimsMaxSingleInvestmentAmount: Double?,
    override val noteSeriesMinSingleInvestmentAmount: Double?,
    override val noteSeriesMaxSingleInvestmentAmount: Double?,
    override val diversified: Boolean?
  ) : DradaNorBody
}

/**
 * Copies the advanced filter's fields into LenderCompanyParams, passing the LTV and APR bounds
 * through boxed, and sets three fields only when a condition holds.
 */
private fun AdvancedLenderFilter.lenderCompanyParamsFrom(
    lc: LenderCompanyDO,
    diversification: DradaNorCreationModel.Diversification,
): LenderCompanyParams {
    val lenderCompanyId = lenderCompanyId
    val minLtv = minLtv.boxed()
    val maxLtv = maxLtv.boxed()
    val minInitialLtv = minInitialLtv.boxed()
    val maxInitialLtv = maxInitialLtv.boxed()
    val minApr = minApr.boxed()
    val maxApr = maxApr.boxed()
    val investmentStructure = investmentStructure
    // Schedule extension filters are sent only for lender companies whose
    // scheduleExtensionFiltersAvailable is true; otherwise the field is null.
    val scheduleExtension = when {
        lc.scheduleExtensionFiltersAvailable -> scheduleExtension
        else                                 -> null
    }
    // The per-company rate is looked up by this filter's lenderCompanyId, not by lc.id; the
    // builders pair a filter with a company only when the two ids are equal.
    val lcDiversification = diversification.rates[lenderCompanyId]
    // A rate is sent only when diversification is enabled and not default; for example, enabled
    // true with default true gives null.
    val lcDiversificationRate = when {
        diversification.enabled && !diversification.default -> lcDiversification
        else                                                 -> null
    }
    // Late loan exposure is kept only for companies where the issuingNotes extension is true.
    val lateLoanExposure = when {
        lc.issuingNotes -> lateLoanExposure
        else            -> null
    }
    return LenderCompanyParams(
        id = lenderCompanyId,
        loanStatuses = statuses,
        amortizationMethods = scheduleTypes,
        minLtv = minLtv, maxLtv = maxLtv,
        minInitialLtv = minInitialLtv, maxInitialLtv = maxInitialLtv,
        minApr = minApr, maxApr = maxApr,
        investmentStructure = investmentStructure,
        loanTypes = loanTypes,
        pendingPaymentsStatuses = pendingPaymentsStatus,
        buyback = buyback,
        scheduleExtension = scheduleExtension,
        diversificationRate = lcDiversificationRate,
        lateLoanExposure = lateLoanExposure
    )
}

/**
 * requireNotNull throws IllegalArgumentException when name or target is null; after it, smart
 * casts let name.value and target.config be read without null checks.
 */
fun DradaNorCreationModel.toCreationDradaNorBody(): DradaNorBody.Creation {
    requireNotNull(name)
    requireNotNull(target)

    val general = toGeneralDradaNorBody()
    val name = name.value
    val diversificationIsOn = diversificationIsOn
    // Unlike the other builders, this reads target.config.currencyCode with no null fallback.
    val currencyCode = target.config.currencyCode

    val interestAndTerm = interestAndTerm
    val termFrom = interestAndTerm?.termFrom
    val termTo = interestAndTerm?.termTo
    val interestFrom = interestAndTerm?.interestFrom
    val interestTo = interestAndTerm?.interestTo

    // The lender company selection must be an LCs.Item; any other value makes this cast throw
    // ClassCastException.
    val lenderCompanySelection = lenderCompanies as DradaNorCreationModel.LCs.Item
    val lenderCompanyParams = lenderCompanySelection.value
        .map { lc ->
            val advancedFilter = lenderCompanySelection.advancedFilters.first { it.lenderCompanyId == lc.id }
            lc to advancedFilter
        }
        .map { (lc, advancedFilter) ->
            advancedFilter.lenderCompanyParamsFrom(lc, this.diversification)
        }
    return DradaNorBody.Creation(
        general = general,
        name = name,
        diversify = diversificationIsOn,
        currency = currencyCode,
        minInterestRate = interestFrom,
        maxInterestRate = interestTo,
        minRemainingLoanTerm = termFrom,
        maxRemainingLoanTerm = termTo,
        lenderCompanies = lenderCompanyParams
    )
}

/**
 * Has no requireNotNull checks, so a missing target or config yields a null currency instead of an
 * exception.
 */
fun DradaNorCreationModel.toDiversificationDradaNorBody(): DradaNorBody.Diversification {
    val general = toGeneralDradaNorBody()
    val currencyCode = when {
        target != null && target.config != null -> target.config.currencyCode
        else                                    -> null
    }

    val interestAndTerm = interestAndTerm
    val termFrom = interestAndTerm?.termFrom
    val termTo = interestAndTerm?.termTo
    val interestFrom = interestAndTerm?.interestFrom
    val interestTo = interestAndTerm?.interestTo

    // The same LCs.Item cast and filter-matching rules apply as in the creation builder.
    val lenderCompanySelection = lenderCompanies as DradaNorCreationModel.LCs.Item
    val lenderCompanyParams = lenderCompanySelection.value
        .map { lc ->
            val advancedFilter = lenderCompanySelection.advancedFilters.first { it.lenderCompanyId == lc.id }
            lc to advancedFilter
        }
        .map { (lc, advancedFilter) ->
            advancedFilter.lenderCompanyParamsFrom(lc, this.diversification)
        }
    return DradaNorBody.Diversification(
        general = general,
        currency = currencyCode,
        minInterestRate = interestFrom,
        maxInterestRate = interestTo,
        minRemainingLoanTerm = termFrom,
        maxRemainingLoanTerm = termTo,
        lenderCompanies = lenderCompanyParams
    )
}

/**
 * Claim bounds are taken only when claimsAvailable is true, while note bounds are always read. A
 * null target or investmentPerLoan at any step makes the matching amount null.
 */
private fun DradaNorCreationModel.toGeneralDradaNorBody(): DradaNorBody.General {
    val targetAmount = target?.value?.amount
    val singleClaimAmountMin = when {
        claimsAvailable -> investmentPerLoan?.claimsFrom?.amount
        else            -> null
    }
    val singleClaimAmountMax = when {
        claimsAvailable -> investmentPerLoan?.claimsTo?.amount
        else            -> null
    }
    val singleNoteAmountMin = investmentPerLoan?.notesFrom?.amount
    val singleNoteAmountMax = investmentPerLoan?.notesTo?.amount
    val diversificationIsOn = diversificationIsOn
    return DradaNorBody.General(
        targetAmount = targetAmount,
        claimsMinSingleInvestmentAmount = singleClaimAmountMin,
        claimsMaxSingleInvestmentAmount = singleClaimAmountMax,
        noteSeriesMinSingleInvestmentAmount = singleNoteAmountMin,
        noteSeriesMaxSingleInvestmentAmount = singleNoteAmountMax,
        diversified = diversificationIsOn
    )
}

fun DradaNorCreationModel.toLoanCountDradaNorBody(financialInstrument: FinancialInstrument): DradaNorBody.Loans {
    // Throws IllegalArgumentException when interestAndTerm.blocked is true; a null interestAndTerm
    // passes, because null != true.
    require(interestAndTerm?.blocked != true)
    val general = toGeneralDradaNorBody()
    val currencyCode = when {
        target != null && target.config != null && target.config.currencyCode != null -> target.config.currencyCode
        else                                                                           -> null
    }
    // A single currency is wrapped in a one-element list; a missing currency gives a null list,
    // not an empty one.
    val currenciesList = currencyCode?.let { listOf(it) }

    val interestAndTerm = interestAndTerm
    val termFrom = interestAndTerm?.termFrom
    val termTo = interestAndTerm?.termTo
    val interestFrom = interestAndTerm?.interestFrom
    val interestTo = interestAndTerm?.interestTo

    val lenderCompanySelection = lenderCompanies as DradaNorCreationModel.LCs.Item
    // Filtering by financialInstrument comes before pairing, so companies without that instrument
    // are dropped and need no matching advanced filter.
    val lenderCompanyParams = lenderCompanySelection.value
        .filter { it.availableFinancialInstruments.contains(financialInstrument) }
        .map { lc ->
            val advancedFilter = lenderCompanySelection.advancedFilters.first { it.lenderCompanyId == lc.id }
            lc to advancedFilter
        }
        .map { (lc, advancedFilter) ->
            advancedFilter.lenderCompanyParamsFrom(lc, this.diversification)
        }
    return DradaNorBody.Loans(
        general = general,
        currencies = currenciesList,
        minInterest = interestFrom,
        maxInterest = interestTo,
        minTerm = termFrom,
        maxTerm = termTo,
        lenderCompanies = lenderCompanyParams
    )
}

/**
 * Uses the same company filtering as the loan count builder but skips the blocked check and always
 * sends null interest and term bounds.
 */
fun DradaNorCreationModel.toLoanStatisticsDradaNorBody(financialInstrument: FinancialInstrument): DradaNorBody.Loans {
    val general = toGeneralDradaNorBody()
    val currencyCode = when {
        target != null && target.config != null && target.config.currencyCode != null -> target.config.currencyCode
        else                                                                           -> null
    }
    val currenciesList = currencyCode?.let { listOf(it) }

    val lenderCompanySelection = lenderCompanies as DradaNorCreationModel.LCs.Item
    val lenderCompanyParams = lenderCompanySelection.value
        .filter { it.availableFinancialInstruments.contains(financialInstrument) }
        .map { lc ->
            val advancedFilter = lenderCompanySelection.advancedFilters.first { it.lenderCompanyId == lc.id }
            lc to advancedFilter
        }
        .map { (lc, advancedFilter) ->
            advancedFilter.lenderCompanyParamsFrom(lc, this.diversification)
        }
    return DradaNorBody.Loans(
        general = general,
        currencies = currenciesList,
        minInterest = null,
        maxInterest = null,
        minTerm = null,
        maxTerm = null,
        lenderCompanies = lenderCompanyParams
    )
}
