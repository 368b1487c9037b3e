package K1

/**
 * The holder a view keeps under its tag 2131363371 (app.ui.common.getOrCreateTagHolder), created once
 * per view. Written for ComposeUiKt, whose callers only create and store it.
 */
class a_2
