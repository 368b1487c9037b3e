/*
 * Holds one user's profile as read by Jackson and passed between Android components as a
 * Parcelable, with some parameters bound to differently named JSON keys. The private fields only
 * feed computed getters, which recompute on each access and only read stored values.
 */
package com.pritatec.data.user.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.Currency
import com.pritatec.data.user.model.status.ProductSuitabilitySurveyStatus
import com.pritatec.data.user.model.status.ProductSuitabilitySurveyStatusesDO
import com.pritatec.data.user.model.status.SAResult
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class UserDO(
    val id: String,
    val brazeExternalId: String, val fullName: String, val name: String, val legalType: LegalType,
    private val leiCode: String?, val email: String,
    @param:JsonProperty("country")
    val countryCode: String?, val phoneNumber: String?, val promoCode: String,
    val referralLink: String, val totalEarnedRaf: Currency,
    @param:JsonProperty("isSmsScaAvailable")
    val sms2FAAvailable: Boolean, val actionNotifications: List<String>, val hasFunds: Boolean?,
    private val productSuitabilitySurveyStatuses: ProductSuitabilitySurveyStatusesDO?,
    val suitabilityAndAppropriateness: SAResult,
    val investorStatus: String?, val availableFinancialInstruments: List<FinancialInstrument>,
    val restrictedLenderCompanies: List<String>,
    val wrapUpAvailable: Boolean = false, private val mfaMethod: AuthenticationMethod?,
    @param:JsonProperty("residenceAddress")
    val residenceLive: UserResidenceLiveDO?, val isTaxResidencesFilled: Boolean,
    @param:JsonProperty("pritatecCorePortfolioEnabled") val showOnlyCoreStrategy: Boolean,
    val hasInvestedInLoans: Boolean = false, val hasInvestorStrategies: Boolean = false,
    val createdAt: Date,
    private val firstDepositAt: String?
) : Parcelable {

    /**
     * Any non-null value counts, even an empty string, because it is never parsed.
     */
    val hasDeposited: Boolean
        get() = firstDepositAt != null

    val leiCodeRequired: Boolean
        get() = when (legalType) {
            // For LEGAL, a null, empty or whitespace-only leiCode makes this true. Every other
            // legal type gives false.
            LegalType.LEGAL -> leiCode.isNullOrBlank()
            else -> false
        }

    /**
     * Depends only on mfaMethod, not on sms2FAAvailable. A null method gives false.
     */
    val sms2FAEnabled: Boolean
        get() = mfaMethod == AuthenticationMethod.SMS

    val suitability: Suitability
        get() {
            // A strategy flag answered with any value, false included, counts as finished, and so
            // does a FINISHED loans survey. A null survey set leaves only the flags.
            val isReassessmentFinished =
                suitabilityAndAppropriateness.customStrategiesAllowed != null ||
                        suitabilityAndAppropriateness.pritatecStrategiesAllowed != null
                        || this.productSuitabilitySurveyStatuses?.loans == ProductSuitabilitySurveyStatus.FINISHED
            // Null and false both mean not suitable, so filled can be true while both flags are
            // false.
            val isPritatecStrategiesAvailable = suitabilityAndAppropriateness.pritatecStrategiesAllowed == true
            val isCustomStrategiesAvailable = suitabilityAndAppropriateness.customStrategiesAllowed == true
            return Suitability(
                loans = Suitability.Loans(
                    filled = isReassessmentFinished,
                    pritatecStrategySuitable = isPritatecStrategiesAvailable,
                    dradaNorSuitable = isCustomStrategiesAvailable
                )
            )
        }
}
