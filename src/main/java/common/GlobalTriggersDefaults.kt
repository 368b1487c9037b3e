package common

import app.events.GlobalTriggers

/** A logout with no message to show (EmailLoginNeeded). */
fun GlobalTriggers.getDefaultEntry(): df.d_2 = showError()

/** An error popup with the given message; a blank title and message fall back to the default texts. */
fun GlobalTriggers.showErrorMessage(message: String = ""): df.d_2 = showMessage(message = message)
