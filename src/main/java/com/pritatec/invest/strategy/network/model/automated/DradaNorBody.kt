package com.pritatec.invest.strategy.network.model.automated

import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.invest.model.LenderCompanyParams

/**
 * Sealed so that every request body is one of these variants, and each one carries the same six
 * general values.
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
    // general is private, so Jackson sees its values only through these overrides, which place
    // them at the top level beside this class's own fields.
    override val targetAmount: Double? get() = general.targetAmount
    override val claimsMinSingleInvestmentAmount: Double? get() = general.claimsMinSingleInvestmentAmount
    override val claimsMaxSingleInvestmentAmount: Double? get() = general.claimsMaxSingleInvestmentAmount
    override val noteSeriesMinSingleInvestmentAmount: Double? get() = general.noteSeriesMinSingleInvestmentAmount
    override val noteSeriesMaxSingleInvestmentAmount: Double? get() = general.noteSeriesMaxSingleInvestmentAmount
    override val diversified: Boolean? get() = general.diversified
    // A constant declared in the body, not the constructor, so callers cannot change it, yet it is
    // still serialized as a property.
    val type = "custom_primary"
  }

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
    /**
     * Same delegation as in Creation; these six getters must stay in step with General.
     */
    override val targetAmount: Double? get() = general.targetAmount
    override val claimsMinSingleInvestmentAmount: Double? get() = general.claimsMinSingleInvestmentAmount
    override val claimsMaxSingleInvestmentAmount: Double? get() = general.claimsMaxSingleInvestmentAmount
    override val noteSeriesMinSingleInvestmentAmount: Double? get() = general.noteSeriesMinSingleInvestmentAmount
    override val noteSeriesMaxSingleInvestmentAmount: Double? get() = general.noteSeriesMaxSingleInvestmentAmount
    override val diversified: Boolean? get() = general.diversified

    /**
     * Fixed query fields sent with every request, regardless of the general values: page 1 holding
     * a single result, ordered by interest descending.
     */
    val onlyPagination = true
    val type = "primary"
    val maxResults = 1
    val sortField = "interest"
    val sortOrder = "DESC"
    val page = 1
  }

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
   * Also a body on its own, holding just the shared values that the other variants wrap.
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
