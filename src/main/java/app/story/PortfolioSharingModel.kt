/*
 * Parcelable holder, generated by Parcelize, for shared portfolio figures: two counts, a country
 * code and a loan type.
 */
package app.story

import android.os.Parcelable
import com.pritatec.data.invest.model.LoanType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortfolioSharingModel(
    val loanCount: Int,
    val countriesCount: Int,
    val countryCode: String,
    val loanType: LoanType
) : Parcelable
