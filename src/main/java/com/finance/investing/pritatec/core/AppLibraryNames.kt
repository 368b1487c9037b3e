package com.finance.investing.pritatec.core

import com.braze.support.BrazeLogger
import com.google.android.play.core.appupdate.AppUpdateManager
import timber.log.Timber

// Library members under the names R8 gave them in App.

/** Completes a downloaded in-app update (Play's AppUpdateManager.completeUpdate). */
internal fun AppUpdateManager.a() = completeUpdate()

/** Logs a throwable at error level (Timber.e). */
internal fun Timber.Forest.j(throwable: Throwable) = Timber.e(throwable)

/** Braze's log level, set through the SDK's static setter. */
internal fun BrazeLogger.setLogLevel(level: Int) {
    BrazeLogger.logLevel = level
}
