/*
 * apply ignores its input and returns an observable that calls ViewModelCallable(viewModel, 14) on
 * subscription, given the io scheduler. run clears the loading flag on state.next and then emits
 * on nextEvent.
 */
package com.pritatec.residence.ui.tax

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable

import tasks.ViewModelCallable
import Te.*

class ResidenceTaxCompletion(val viewModel: ResidenceTaxViewModel) : io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(it: Any): Any =
        ObservableFromCallable(ViewModelCallable(viewModel, 14)).B(viewModel.schedulers.ioScheduler())

    override fun run() {
        viewModel.state.next.loading.set(false)
        viewModel.nextEvent.onNext(Unit)
    }
}
