package app.action

/**
 * One of the dagger module instances that App hands to AppComponent (R8 merged several modules into
 * this class, told apart by kind). The providers built from it keep no state of it.
 */
class Action(@JvmField val kind: Int)
