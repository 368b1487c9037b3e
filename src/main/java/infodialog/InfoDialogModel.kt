package infodialog

/** The title and text an info icon opens in its dialog: the same thing as [ui.info.InfoModel]. */
typealias InfoDialogModel = ui.info.InfoModel
