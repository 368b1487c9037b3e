package app.overview

/**
 * Base of the manual-strategy suitability states (ManualSuitable, ManualSuitabilityRequired) that
 * the overview's strategy cards open from. The shrinker merged it into app.work.WorkUtils, whose
 * abstract text members these states never had; its callers import it under that name.
 */
abstract class ManualSuitabilityState
