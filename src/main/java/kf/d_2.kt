package kf

/**
 * RxJava's LambdaObserver built from onNext and onError alone, under its renamed name: observers.CallbackObserver
 * for any values (its callers pass untyped callbacks).
 */
typealias d_2 = observers.CallbackObserver<Any>
