/*
 * Runs one of four unrelated jobs on a Callable, chosen by the integer type. The three untyped
 * inputs are cast to what that job expects. Type 0 turns a custom strategy and a ZipModel into a
 * creation model. Type 1 reads a WorkManager work spec and its tags. Type 2 pushes an error onto
 * the global session trigger. Any other type writes a bitmap to a PNG file. A wrong input type
 * throws ClassCastException from the cast.
 */
package app.strategy2

import android.graphics.Bitmap
import app.events.GlobalTriggers
import app.invest.lendercompanies.AdvancedLenderFilter
import app.wiring.EvlaRexConfigs
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.issuingNotes
import com.pritatec.data.invest.model.target
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toInputLimitConfig
import com.pritatec.recap.ui.recap.story.fileName
import error.ErrorModel
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable
import logging.Logger
import recap.RecapSection
import androidx.work.impl.WorkManagerImpl

/**
 * The meaning of data1 to data3 depends on type, so a caller must pass them in the order the
 * chosen branch casts them.
 */
class TaskCallable(val data1: Any?, val data2: Any?, val data3: Any?, val type: Int) : Callable<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        return when (type) {
            0 -> {
                val zipModel = data3 as ZipModel
                val customStrategiesParams = zipModel.customParams
                val viewModel = data1 as DradaNorEditViewModel
                val args = viewModel.args
                val lcs = zipModel.lcs
                val customStrategy = data2 as StrategyPortfolioDO.Custom
                // Keeps only lender companies that have a parameter entry with the same id.
                // Companies without one drop out of the selection.
                val lenderCompanies = lcs.filter { lc -> customStrategy.lenderCompanyParameters.any { it.id == lc.id } }.toSet()
                DradaNorCreationModel(
                    DradaNorCreationModel.Input(
                        DradaNorCreationModel.Name(customStrategy.name),
                        DradaNorCreationModel.Target(customStrategy.target, args.config),
                        DradaNorCreationModel.InvestmentPerLoan(
                            customStrategy.noteSeriesMinSingleInvestmentAmount, customStrategy.noteSeriesMaxSingleInvestmentAmount,
                            customStrategy.claimsMinSingleInvestmentAmount.takeIf { args.user.claimsAvailable }, customStrategy.claimsMaxSingleInvestmentAmount.takeIf { args.user.claimsAvailable }
                        ),
                        DradaNorCreationModel.LCs.Item(
                            lenderCompanies,
                            EvlaRexConfigs.buildFilterConfig(lcs, zipModel.filters).run {
                                // SW joins the score filter when a selected lender company has that score
                                val score = PritatecScore.SW.takeIf { lenderCompanies.any { it.pritatecRiskScore.score == PritatecScore.SW } }
                                // setOfNotNull yields an empty set when no selected company scores
                                // SW, so the filter set is unchanged then.
                                copy(pritatecScores = pritatecScores.plus(setOfNotNull(score)))
                            },
                            lcs.mapNotNull { lenderCompany ->
                                customStrategy.lenderCompanyParameters.find { it.id == lenderCompany.id }?.run {
                                    // scheduleExtension falls back to every primary-filter value
                                    // when the company lacks schedule-extension filters or its own
                                    // value is null. lateLoanExposure is kept only for companies
                                    // issuing notes.
                                    AdvancedLenderFilter(
                                        id,
                                        loanStatuses,
                                        amortizationMethods,
                                        investmentStructure,
                                        loanTypes,
                                        pendingPaymentsStatuses,
                                        buyback,
                                        scheduleExtension = scheduleExtension.takeIf { lenderCompany.scheduleExtensionFiltersAvailable }
                                            ?: zipModel.filters.scheduleExtension.map { it.value },
                                        lateLoanExposure = lateLoanExposure.takeIf { lenderCompany.issuingNotes },
                                        minLtv = minLtv ?: Double.NaN,
                                        maxLtv = maxLtv ?: Double.NaN,
                                        minInitialLtv = minInitialLtv ?: Double.NaN,
                                        maxInitialLtv = maxInitialLtv ?: Double.NaN,
                                        minApr = minApr ?: Double.NaN,
                                        maxApr = maxApr ?: Double.NaN
                                    )
                                }
                            }.toSet()
                        ),
                        DradaNorCreationModel.InterestAndTerm(
                            false,
                            customStrategy.minInterestRate,
                            customStrategy.maxInterestRate,
                            customStrategy.minRemainingLoanTerm,
                            customStrategy.maxRemainingLoanTerm,
                            customStrategiesParams.toInputLimitConfig()
                        ),
                        DradaNorCreationModel.Diversification(
                            customStrategy.diversify,
                            false,
                            true,
                            customStrategy.lenderCompanyParameters
                                .mapNotNull { lc -> lc.diversificationRate?.let { lc.id to it } }
                                .toMap().takeIf { customStrategy.diversify }.orEmpty()
                        )
                    ),
                    args.user.claimsAvailable
                )
            }
            // data2 is an out-list. The tags for the work spec id in data3 are appended to it, and
            // the work spec itself is the return value.
            1 -> {
                val workDatabase = (data1 as WorkManagerImpl).workDatabase
                val dao = workDatabase.workTagDao()
                val key = data3 as String
                val list = dao.getTagsForWorkSpecId(key)
                (data2 as ArrayList<Any?>).addAll(list)
                workDatabase.workSpecDao().getWorkSpec(key)
            }
            // Sends an ErrorModel built from the two strings and returns Unit, since the Callable
            // must return a value.
            2 -> {
                (data1 as GlobalTriggers).sessionTrigger.onNext(ErrorModel(data2 as String, data3 as String))
                Unit
            }
            else -> {
                // The file name comes from the recap section, so two calls for the same section in
                // the same directory write the same file.
                val name = (data2 as RecapSection).fileName
                val bitmap = data1 as Bitmap
                val dir = data3 as File
                var file: File?
                try {
                    file = File(dir, name)
                    // use closes the stream even if compression throws. PNG is lossless, so the
                    // quality of 100 has no effect.
                    FileOutputStream(file).use { os ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                        os.flush()
                    }
                } catch (e: Exception) {
                    Logger.e(e, "Bitmap.getPath failed")
                    file = null
                }
                file
            }
        }
    }

}
