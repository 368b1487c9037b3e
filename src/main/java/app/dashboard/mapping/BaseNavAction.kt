package app.dashboard.mapping

/**
 * Base of the dashboard's navigation actions; DefaultNavAction is its stateless default.
 */
abstract class BaseNavAction
