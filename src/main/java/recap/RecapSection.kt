package recap

/** The recap stories that get a share card, in the order the recap renders them. */
enum class RecapSection {
    PORTFOLIO,
    DEPOSIT,
    PROFIT,
    WITHDRAW,
    VALUE,
}
