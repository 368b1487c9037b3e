package app.ui.realestate

/** The host (parent fragment or activity) of the real estate suitability warning, told when the user accepts it. */
interface RealEstateSuitabilityWarningListener {
    fun onSuitabilityResolutionSelected()
}
