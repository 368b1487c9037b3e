package app.restore

import androidx.appcompat.app.AlertDialog

/** The popup dialog that the confirmation dialogs show and dismiss: AppCompat's alert dialog under its shortened name. */
typealias g_2 = AlertDialog
