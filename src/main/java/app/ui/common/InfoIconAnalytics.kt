package app.ui.common

import android.os.Bundle
import app.analytics4.AnalyticsTracker
import infodialog.InfoDialogModel

/** Logged when the user taps an info icon, with the title of the info it opens. */
fun AnalyticsTracker.onInfoIconClick(info: InfoDialogModel) {
    val params = Bundle()
    params.putString("title", info.title)
    logger.logEvent(params, "info_icon_click")
}
