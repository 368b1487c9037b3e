package actions

import timing.Timer

/**
 * Small constant objects that the shrinker merged into one class, told apart by [kind]: 4 to 7 are
 * Preconditions' completion constants (only held and checked for null), 25 is the timer that the
 * PIN screens' view models are built with.
 */
class Action(@JvmField val kind: Int) : Timer
