/*
 * Holds the flavor, strings, analytics and app context that the suitability page's URL, bridge and
 * link handling read.
 */
package app.webview

import android.content.Context
import app.analytics4.AnalyticsTracker
import theme.StringResources
import config.AppConfig

class SuitabilityWebDependencies(
    val appContext: Context,
    val appConfig: AppConfig,
    val strings: StringResources,
    val analytics: AnalyticsTracker
)
