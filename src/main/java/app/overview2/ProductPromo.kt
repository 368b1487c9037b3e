/*
 * Bundles navigation arguments for each promoted product with display text that is already
 * formatted as strings.
 */
package app.overview2

import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs

/**
 * The text fields are not derived from the args' configs, so they must be set alongside them.
 */
data class ProductPromo(
    val loansArgs: LoansNeverInvestedArgs,
    val bondsMinInvestAmount: String,
    val bondsArgs: BondsArgs,
    val etfsArgs: EtfsArgs,
    val melviToPromoYield: String,
    val melviToArgs: MelviToArgs,
    val realEstateMinInvestAmount: String,
    val realEstateArgs: RealEstateArgs
)
