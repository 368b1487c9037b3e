package events

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The security screen's event subjects (show the biometric prompt, an error to show, ...): the view model
 * builds them as PublishSubjects and emits values on them, the screen subscribes.
 */
typealias EventTrigger = PublishSubject<Any>
