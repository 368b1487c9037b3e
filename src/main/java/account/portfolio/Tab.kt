/*
 * One tab per account type, holding preformatted strings and cards; diversification is null when
 * createTab runs in the production variant.
 */
package account.portfolio

internal data class Tab(
    val title: String,
    val total: String,
    val investmentsCount: String,
    val interestRate: General,
    val remainingTerm: General,
    val lendingCompanies: LendingCompanies,
    val status: Status,
    val countries: General,
    val buyback: String,
    val diversification: DiversificationScore?,
)
