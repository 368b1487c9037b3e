package functions

// RxJava 3's action under the name its implementers use.

typealias RunnableAction = io.reactivex.rxjava3.functions.Action
