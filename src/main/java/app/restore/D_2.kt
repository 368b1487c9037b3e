package app.restore

import androidx.appcompat.app.AppCompatDialog

/** The dialog a popup button's action receives: AppCompat's dialog under its shortened name. */
typealias D_2 = AppCompatDialog
