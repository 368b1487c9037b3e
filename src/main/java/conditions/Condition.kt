package conditions

/** A check that holds or not; AlwaysTrue is the one that always holds. */
interface Condition {
    fun isSatisfied(): Boolean
}
