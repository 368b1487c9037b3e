/*
 * Turns one input into breakdown list items or a request, with kind choosing the branch. Kinds 0
 * and 1 map a portfolio's or a strategy's details through owner.statsMapper, picking the item and
 * subtitle by args.detailsType. Kind 2 maps a distribution group. Any other kind takes an auth
 * token and builds the request for that distribution group from args.id and args.detailsId. The
 * header title, tab type and currency always come from args.
 */
package app.invest.breakdown

import app.data.api.ApiRequestTransformer
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.account.model.investment.PortfolioDistributionGroupDO
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs

internal class BreakdownMapper(
    private val owner: InvestmentRepository,
    private val args: StatsBreakdownArgs,
    private val kind: Int
) : Function1<Any, Any> {

    /**
     * Each branch casts p1 to the type its kind expects, so pairing a kind with the wrong input
     * throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> (p1 as PortfolioDetailsDO)
                .let { pdo ->
                    owner.statsMapper.run statsMapper@{
                        // The item and the subtitle are chosen from the same four fields
                        // (countries, loan originators, average interest rate, average remaining
                        // time), keyed by args.detailsType.
                        buildItems(
                            item = chooseItem(args.detailsType, pdo.countries, pdo.loanOriginators, pdo.averageInterestRate, pdo.averageRemainingTime),
                            detailsType = args.detailsType,
                            tabType = args.tabType,
                            headerTitle = args.headerTitle,
                            headerSubtitle = chooseSubheaderTitle(args.detailsType, pdo.countries, pdo.loanOriginators, pdo.averageInterestRate, pdo.averageRemainingTime),
                            currency = args.currency
                        )
                    }
                }
        // Same mapping as kind 0, applied to a strategy's details object.
        1 -> (p1 as StrategyPortfolioDetailsDO)
                .let { spdo ->
                    owner.statsMapper.run statsMapper@{
                        buildItems(
                            item = chooseItem(args.detailsType, spdo.countries, spdo.loanOriginators, spdo.averageInterestRate, spdo.averageRemainingTime),
                            detailsType = args.detailsType,
                            tabType = args.tabType,
                            headerTitle = args.headerTitle,
                            headerSubtitle = chooseSubheaderTitle(args.detailsType, spdo.countries, spdo.loanOriginators, spdo.averageInterestRate, spdo.averageRemainingTime),
                            currency = args.currency
                        )
                    }
                }
        // The subtitle is the number of distribution entries, so a group with 3 entries gets the
        // subtitle "3".
        2 -> (p1 as PortfolioDistributionGroupDO)
                .let { pdgd ->
                    owner.statsMapper.buildItems(
                        item = pdgd.portfolioDetails,
                        detailsType = args.detailsType,
                        tabType = args.tabType,
                        headerTitle = args.headerTitle,
                        headerSubtitle = pdgd.portfolioDetails.distribution.size.toString(),
                        currency = args.currency
                    )
                }
        else -> (p1 as String)
            .let { token ->
                val apiClient = owner.apiClient
                val requestTransformer = apiClient.requestTransformer
                // The raw service call gets the default header, an authorization value built from
                // the token, both ids and two fixed strings, and is then passed through the
                // transformer.
                requestTransformer.transform(
                    apiClient.service.getPortfolioDistributionGroup(
                        requestTransformer.defaultHeader(),
                        ApiRequestTransformer.authorization(token),
                        args.id,
                        "investmentStatus",
                        args.detailsId,
                        "loanOriginators"
                    )
                )
            }
    }
}
