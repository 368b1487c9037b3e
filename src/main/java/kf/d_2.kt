package kf

/** RxJava's LambdaObserver built from onNext and onError alone, under its renamed name (observers.CallbackObserver). */
typealias d_2 = observers.CallbackObserver
