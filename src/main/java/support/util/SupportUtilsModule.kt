package support.util

/**
 * One of the dagger module instances that App hands to AppComponent (R8 merged several modules into
 * this class, told apart by kind); App also gives kind 19 to the data-binding currency formatter.
 * The providers built from it keep no state of it.
 */
class SupportUtils(@JvmField val kind: Int)
