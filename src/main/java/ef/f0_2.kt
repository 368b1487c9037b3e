package ef

import error.ErrorModel

/**
 * RxJava's ObservableObserveOn, as the type that the main screen keeps its observeOn result under (Te's v):
 * the general-error trigger, whose items are ErrorModels.
 */
typealias f0_2 = io.reactivex.rxjava3.core.Observable<ErrorModel>
