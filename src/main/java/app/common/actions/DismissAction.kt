package app.common.actions

import androidx.appcompat.app.AppCompatDialog

/**
 * A popup's cancel button: closes the dialog, which a loading confirm action leaves open. [kind]
 * tells the screens apart (2 the ETF order cancel, 3 the ETF buy confirmation).
 */
class DismissAction(val kind: Int) : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) = dialog.dismiss()
}
