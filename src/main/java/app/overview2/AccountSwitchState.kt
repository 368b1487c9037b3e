package app.overview2

/** The overview screen's name for its account switch (enabled flag and chooser args). */
typealias AccountSwitchState = AccountSwitch
