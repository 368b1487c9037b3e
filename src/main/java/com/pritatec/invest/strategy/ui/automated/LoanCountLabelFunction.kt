/*
 * Produces one value per kind for the loan-count labels. Kind 0 delays an observable's initial
 * load by the interactor's retry delay. Kind 1 formats a loan count into its string resource, and
 * any other kind formats a notes count.
 */
package com.pritatec.invest.strategy.ui.automated

import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.network.model.automated.LoansDO
import com.pritatec.invest.strategy.network.model.automated.NotesCountDO
import app.ui.common.delayInitialLoad
import theme.ResourceStringProvider

internal class LoanCountLabelFunction(
    private val useCase: DradaNorInteractor,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts its input to the type its kind expects, so passing the wrong input for a
     * kind throws a ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                p1 as io.reactivex.rxjava3.core.Observable<Any>
                p1.delayInitialLoad(useCase.retryDelay)
            }

            1 -> {
                p1 as LoansDO
                String.format(
                    (useCase.strings as ResourceStringProvider).getString(
                        R.string.Strategy_Automated_WizardAmountCompaniesClaimsPage_LoanCount
                    ),
                    p1.count
                )
            }

            else -> {
                p1 as NotesCountDO
                String.format(
                    (useCase.strings as ResourceStringProvider).getString(
                        R.string.Strategy_Automated_WizardAmountCompaniesClaimsPage_NuberOfNotesLabel
                    ),
                    p1.count
                )
            }
        }
    }
}
