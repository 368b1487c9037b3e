package app.forms.ui

/** The binding of item_full_screen_page rows: the form adapter and its holder name it without the Impl suffix. */
typealias FullScreenPageBinding = FullScreenPageBindingImpl
