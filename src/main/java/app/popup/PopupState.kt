package app.popup

/** What the popup sheet shows: nothing yet, a success or an error, each with a title and subtitle. */
sealed class PopupState

internal object InitialPopupState : PopupState()

/** What the notice shows: nothing yet, or a success that closes itself after two seconds. */
sealed class NoticeState

internal object InitialNoticeState : NoticeState()
