/*
 * Holds an AnalyticsManager as its logger and defines nothing else.
 */
package app.provider2

class CrashAnalytics(val logger: AnalyticsManager)
