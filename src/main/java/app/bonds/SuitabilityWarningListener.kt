package app.bonds

/** The bond suitability warning's actions: agree or return, on the plain warning or the principal-aware one. */
const val ACTION_AGREE = 0
const val ACTION_RETURN = 1
const val ACTION_PA_AGREE = 2
const val ACTION_PA_RETURN = 3

/** The host (parent fragment or activity) of the bond suitability warning, told which action the user chose. */
interface SuitabilityWarningListener {
    fun onSuitabilityWarningAction(action: Int)
}
