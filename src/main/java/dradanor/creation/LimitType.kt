package dradanor.creation

/** Which configured bound of the interest and term ranges an input is held to. */
enum class LimitType {
    INTEREST_MIN,
    INTEREST_MAX,
    TERM_MIN,
    TERM_MAX,
}
