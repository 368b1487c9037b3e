package app.bootstrap2

import io.reactivex.rxjava3.core.Observable

/**
 * What the push setup tells its screen: [initialized] emits once the push setup and the login work are done
 * (whether they succeeded or not).
 */
class InitializationEvents(val initialized: Observable<Unit>)
