package welcome

/** How far a verification step is done: its row shows a check, a partial check or none. */
enum class CheckState {
    UNCHECKED,
    PARTIALLY_CHECKED,
    FULLY_CHECKED,
}
