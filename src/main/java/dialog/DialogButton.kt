package dialog

/**
 * A button of a message dialog (app.ui.common.UiHelpers.showMessageDialog): its [text] and what a
 * tap on it does.
 */
class DialogButton(@JvmField val text: String, @JvmField val onClick: () -> Unit)
