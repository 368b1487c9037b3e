package app.binding6

/** The delay stages of an investment that the stats breakdown gives its own loader icon (StatsHelper.mapToIcon). */
enum class DelayStatus {
    DELAY,
    BAD_LOANS,
    IN_DEBT_COLLECTION_AGENCY,
    IN_DEBT_COLLECTION,
    LESS_THAN_30_DPD,
    MORE_THAN_29_DPD,
}
