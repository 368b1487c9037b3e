package app.rx

/** RxJava 3's Disposable under the name that BaseActivity's disposeOnStop names. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
