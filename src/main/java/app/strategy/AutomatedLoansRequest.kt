/*
 * Turns an access token into one loans-strategy request for the stored body, chosen by a case
 * index fixed at construction: create (0), update (1), notes count (2) or loan list (any other
 * index). The count and list requests are sent only when the interest and term ranges are ordered
 * and neither interest bound is NaN. Otherwise they return a Single of the matching EMPTY value
 * with no network call. The secondary constructor only swaps the argument order.
 */
package app.strategy

import io.reactivex.rxjava3.core.Single
import app.data.api.ApiRequestTransformer
import app.invest.strategy.StrategyRepository
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody
import com.pritatec.invest.strategy.network.model.automated.LoansDO
import com.pritatec.invest.strategy.network.model.automated.NotesCountDO

class AutomatedLoansRequest(
    private val repository: DradaNorRepository,
    private val params: DradaNorBody.Loans,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    constructor(
        params: DradaNorBody.Loans,
        repository: DradaNorRepository,
        caseIndex: Int,
    ) : this(repository, params, caseIndex)

    override fun invoke(o: Any?): Any? {
        // The input must be a non-null String token, or the cast throws.
        val token = o as String
        return when (caseIndex) {
            // apiClient must be a StrategyRepository at runtime, or this cast throws.
            0 -> (repository.apiClient as StrategyRepository).let {
                it.apiHelper.withNetworkCheck(
                    it.api.createLoansStrategy(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token), params)
                )
            }

            1 -> (repository.apiClient as StrategyRepository).let {
                it.apiHelper.withNetworkCheck(
                    it.api.updateLoansStrategy(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token), params)
                )
            }

            // Invalid or inconsistent ranges yield an empty result without a request
            2 -> when {
                // For example, minInterest 12 with maxInterest 8 returns EMPTY, while equal bounds
                // pass on to the next check.
                params.minInterest != null && params.maxInterest != null && params.minInterest > params.maxInterest -> Single.just(
                    NotesCountDO.EMPTY
                )

                params.minTerm != null && params.maxTerm != null && params.minTerm > params.maxTerm -> Single.just(
                    NotesCountDO.EMPTY
                )

                // A NaN bound makes the > comparisons above false, so it reaches this check. For
                // example, minInterest NaN with maxInterest 5 yields EMPTY. A null bound counts as
                // not NaN and lets the request go out.
                params.minInterest?.isNaN() != true && params.maxInterest?.isNaN() != true -> (repository.apiClient as StrategyRepository).let {
                    it.apiHelper.withNetworkCheck(
                        it.api.getNotesCount(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token), params)
                    )
                }

                else -> Single.just(NotesCountDO.EMPTY)
            }

            else -> when {
                // Applies the same range and NaN rules as case 2, but the empty result is
                // LoansDO.EMPTY.
                params.minInterest != null && params.maxInterest != null && params.minInterest > params.maxInterest -> Single.just(
                    LoansDO.EMPTY
                )

                params.minTerm != null && params.maxTerm != null && params.minTerm > params.maxTerm -> Single.just(
                    LoansDO.EMPTY
                )

                params.minInterest?.isNaN() != true && params.maxInterest?.isNaN() != true -> (repository.apiClient as StrategyRepository).let {
                    it.apiHelper.withNetworkCheck(
                        it.api.getLoans(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token), params)
                    )
                }

                else -> Single.just(LoansDO.EMPTY)
            }
        }
    }
}
