package app.action

/** The screens' event subjects (pull-to-refresh swipes, try-again clicks) under the name their content renderers use. */
typealias ScreenAction = io.reactivex.rxjava3.subjects.PublishSubject<Unit>
