package Ge

/** dagger.android's AndroidInjector for any target, under the name the member injectors implement it by. */
typealias ValueObserver = dagger.android.AndroidInjector<Any?>
