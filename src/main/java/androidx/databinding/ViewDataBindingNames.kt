package androidx.databinding

import android.view.View

// ViewDataBinding and observable-field members under the renamed names that the first commit's
// Kotlin callers use; each hands on to the library. Callers import them by name
// (androidx.databinding.g, s, r).

/** The binding's root view (ViewDataBinding.getRoot). */
val ViewDataBinding.g: View get() = root

/** ObservableField.set. */
fun <T> ObservableField<T>.s(value: T) = set(value)

/** ObservableBoolean.set. */
fun ObservableBoolean.r(value: Boolean) = set(value)

/** ObservableInt.set. */
fun ObservableInt.r(value: Int) = set(value)

/** ObservableField.get. */
val <T> ObservableField<T>.d: T? get() = get()

/** ObservableBoolean.get. */
val ObservableBoolean.d: Boolean get() = get()

/** ObservableInt.get. */
val ObservableInt.d: Int get() = get()

/** BaseObservable.notifyPropertyChanged (the data-binding setters notify their BR field). */
fun BaseObservable.p(fieldId: Int) = notifyPropertyChanged(fieldId)

/** ViewDataBinding.requestRebind. */
fun ViewDataBinding.H() = requestRebind()

/** ViewDataBinding.executePendingBindings. */
fun ViewDataBinding.u() = executePendingBindings()

/** ViewDataBinding.invalidateAll (bindings call it on their included bindings). */
fun ViewDataBinding.B() = invalidateAll()

/** ViewDataBinding.hasPendingBindings (bindings ask it of their included bindings). */
fun ViewDataBinding.x(): Boolean = hasPendingBindings()
