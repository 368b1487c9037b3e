package app.strategy

import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import io.reactivex.rxjava3.core.Single

/**
 * The automated-strategy requests that the strategy screens make through one injected repository;
 * DradaNorRepository sends them, each with the session's access token.
 */
interface DiversificationRepository {
    fun loadStrategy(): Single<Any>

    fun submitLoansStrategy(body: DradaNorBody.Loans): Single<Any>

    fun submitDiversificationStrategy(body: DradaNorBody.Diversification): Single<Any>

    /** The lender companies the strategy edit screen offers (StrategyRequest case 6). */
    fun fetchMatchOffers(): Single<Any>
}
