/*
 * Adapts several two-argument callbacks to one function type and picks the behaviour from kind.
 * Kinds 0, 2 and 3 render a Compose screen from source and extra and return Unit. Kind 1 passes a
 * coroutine-context element to CombinedContext.c. Any other kind maps a portfolio and its details
 * into an investments view state. source and extra are cast to the types each branch expects, so a
 * mismatched pairing throws ClassCastException when invoked.
 */
package app.etfs.navigation

import app.chip.AccountType

import com.pritatec.data.account.model.investment.PortfolioDO
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.user.model.UserDO

import account.portfolio.InvestmentsContent
import investments.InvestmentsEmpty
import account.portfolio.PortfolioViewModel

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import androidx.compose.runtime.Composer
import runtime.ComposerUtils

import screens.EtfsMainScreens
import screens.StrategyScreens

import app.strategy.nav.StrategyClicks
import strategies.StrategyState

import verification.VerificationScreens

import verificationstate.VerificationActions
import app.verification.flow.VerificationStateDestination

class EtfsCombiner(
    val kind: Int,
    val source: Any,
    val extra: Any
) : (Any, Any) -> Any? {

    // The second argument is not used.
    constructor(source: Any, ignored: Int, kind: Int, extra: Any) : this(kind, source, extra)

    /**
     * In the screen branches p1 is the Composer; p2 is read only by kind 1 and the portfolio
     * branch.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {
            EtfsMainScreens.Content(
                source as () -> Unit,
                extra as EtfsState,
                p1 as Composer, ComposerUtils.updateChangedFlags(1)
            )
            Unit
        }
        1 -> CombinedContext.c(
            source as Array<CoroutineContext>,
            extra as Ref.IntRef,
            p1 as Unit,
            p2 as CoroutineContext.Element
        )
        2 -> {
            VerificationScreens.Content(
                source as VerificationStateDestination,
                extra as VerificationActions,
                p1 as Composer, ComposerUtils.updateChangedFlags(1)
            )
            Unit
        }
        3 -> {
            StrategyScreens.Content(
                source as StrategyState,
                extra as StrategyClicks,
                p1 as Composer, ComposerUtils.updateChangedFlags(1)
            )
            Unit
        }
        else -> p1.let {

            it as PortfolioDO
            p2 as PortfolioDetailsDO

            val viewModel = source as PortfolioViewModel
            val mapper = viewModel.mapper
            val account = viewModel.account
            extra as UserDO

            // A total count of zero gives InvestmentsEmpty. A count of, say, 3 gives
            // InvestmentsContent holding a one-element list with the TOTAL account mapping.
            if (it.getTotalCount() == 0) {
                InvestmentsEmpty
            } else {
                InvestmentsContent(
                    mapper.mapAccount(account, AccountType.TOTAL, it, p2).let(::listOf)
                )
            }
        }
    }

}
