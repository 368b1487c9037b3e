package app.pin.login

/** The PIN and biometry login steps under the name the view model's streams use: the same kinds 1-8. */
typealias LoginCallbacks = PinCodeLoginStep
