/*
 * Maps the stages of loading the dashboard onto viewModel.initialState. One instance works both as
 * a Kotlin lambda and as an RxJava Consumer, and accept passes its value on to invoke.
 */
package com.pritatec.estate.ui.dashboard

import logging.Logger

// State updates of RealEstateDashboardViewModel; the variant selects which one
internal class DashboardViewModelCallback(
        private val viewModel: RealEstateDashboardViewModel,
        private val variant: Int,
) : Function1<Any?, Unit>, io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(value: Any) = invoke(value)

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A refresh only flags content that is already shown; from a loading or error
                // state, the state stays unchanged.
                val oldState = viewModel.initialState.value
                if (oldState is DashboardContent) {
                    viewModel.initialState.value = oldState.copy(isRefreshing = true)
                }
            }
            1 -> {
                // The value must be a DashboardContent, or the cast throws.
                viewModel.initialState.value = value as DashboardContent
            }
            2 -> {
                // This variant logs the throwable before setting the error state with false, while
                // variant 3 sets true without logging.
                Logger.e(value as Throwable, "RealEstateDashboardViewModel failed")
                viewModel.initialState.value = DashboardErrorState(false)
            }
            3 -> {
                viewModel.initialState.value = DashboardErrorState(true)
            }
            else -> {
                viewModel.initialState.value = DashboardLoadingState.INSTANCE
            }
        }
    }
}
