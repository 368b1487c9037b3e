package bonds.landing

data class BondsLandingClicks(
    val onInvestClick: (Unit) -> Unit,
) {
    /**
     * Replaces the data class default so the text shows the name Clicks.
     */
    override fun toString(): String = "Clicks(onInvestClick=$onInvestClick)"
}
