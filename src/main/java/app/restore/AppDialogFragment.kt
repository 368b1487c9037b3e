package app.restore

import androidx.appcompat.app.AppCompatDialogFragment

/** The dialog-fragment base class that BaseDialogFragment extends: AppCompat's dialog fragment under this name. */
typealias AppDialogFragment = AppCompatDialogFragment
