package com.pritatec.invest.strategy.network.model.automated

/** How many note series match the strategy's filters (POST /v1/note-series/primary). */
data class NotesCountDO(val count: Int) {
    companion object {
        /** The answer for filters that no note series can match, given without asking the server. */
        @JvmField
        val EMPTY = NotesCountDO(0)
    }
}
