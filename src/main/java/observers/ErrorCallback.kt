package observers

/** RxJava's SingleObserver of any value, under the name the merged observer classes implement it by. */
typealias ErrorCallback = io.reactivex.rxjava3.core.SingleObserver<Any>
