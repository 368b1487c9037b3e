package com.pritatec.invest.strategy.network.model.automated

/** How many loans match the strategy's filters (POST /v1/loans). */
data class LoansDO(val count: Int) {
    companion object {
        /** The answer for filters that no loan can match, given without asking the server. */
        @JvmField
        val EMPTY = LoansDO(0)
    }
}
