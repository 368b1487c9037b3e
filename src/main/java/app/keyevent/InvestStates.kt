package app.keyevent

/**
 * Base of the small state types that pick what a card of the overview opens: the suitability
 * states (app.overview Suitable, SuitabilityRequired, NoneState) and the dashboard routes
 * (EarningRoute, EmptyStateRoute). Its callers name it by the class name the shrinker gave it,
 * which the composables of InvestComposablesKt.kt shared before; their file class is
 * InvestComposables.
 */
abstract class InvestComposablesKt
