package app.strategy

import app.invest.strategy.DradaNorApi
import com.pritatec.invest.strategy.network.model.automated.DradaNorBody

// The automated-strategy requests under the names AutomatedLoansRequest calls, each handing on to the DradaNorApi
// endpoint that takes the same Loans filter body.

/** The loans matching the filter (POST /v1/loans). */
fun DradaNorApi.getLoans(language: String, token: String, params: DradaNorBody.Loans) = postLoans(language, token, params)

/** The number of note series matching the filter (POST /v1/note-series/primary). */
fun DradaNorApi.getNotesCount(language: String, token: String, params: DradaNorBody.Loans) =
    postPrimaryNoteSeries(language, token, params)

/** Interest and term statistics of the loans matching the filter (POST /v1/loans/statistics/primary). */
fun DradaNorApi.createLoansStrategy(language: String, token: String, params: DradaNorBody.Loans) =
    postPrimaryLoanStatistics(language, token, params)

/** Interest and term statistics of the note series matching the filter (POST /v1/note-series/statistics/primary). */
fun DradaNorApi.updateLoansStrategy(language: String, token: String, params: DradaNorBody.Loans) =
    postPrimaryNoteSeriesStatistics(language, token, params)

/**
 * The primary-market filter options (GET /v1/filters/primary-market): what DradaNorRepository.loadStrategy gives the
 * strategy edit screen, which zips them with the strategy, its custom params and the lender companies.
 */
fun DradaNorApi.getStrategy(language: String, token: String) = getPrimaryFilters(language, token)

/** The lender companies a strategy can be limited to (GET /v1/lender-companies). */
fun DradaNorApi.getConfig(language: String, token: String) = getLenderCompanies(language, token)
