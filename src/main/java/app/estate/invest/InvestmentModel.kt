package app.estate.invest

/** State of the real estate offers: content, empty or an error. */
abstract class InvestmentModel
