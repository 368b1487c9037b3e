package snackbar

/** The animator listener that runs its callback when the animation ends (the snack bar's slide-out). */
typealias AnimationEndListener = app.popup.CallbackAnimatorListener
