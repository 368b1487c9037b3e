package com.pritatec.bonds.ui.dashboard

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment
import androidx.databinding.r

// Forwards each callback to the wrapped target, a Kotlin function of the matching arity (the
// dashboard, PIN-setup and biometry handlers); kind selects the action of run()
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
	private val target: Any,
	private val kind: Int,
) : io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any>, FragmentResultListener, io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
	/**
	 * Ignores kind and the mapper's result, always returning the second argument unchanged.
	 */
	override fun apply(p0: Any, p1: Any): Any {
		(target as (Any?, Any?) -> Any?).invoke(p0, p1)
		return p1
	}

	/**
	 * A target that is not a one-argument function fails with ClassCastException only when the
	 * callback fires.
	 */
	override fun apply(o1: Any): Any? = (target as (Any?) -> Any?).invoke(o1)

	override fun accept(o1: Any?) {
		(target as (Any?) -> Any?).invoke(o1)
	}

    /**
     * Ignores kind, bundle and requestKey; the target must be a PinCodeEnterFragment, whose pin
     * state is switched to loading.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as PinCodeEnterFragment
        val mutableState = fragment.viewModel.value.pinState.observables

        val supportBinding = mutableState.loading
        (supportBinding as androidx.databinding.ObservableBoolean).r(true)
    }

    /**
     * Kind 0 signals both dashboard subjects so each subscriber reloads; other kinds clear
     * biometry loading before finished emits.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val publisher = (target as BondsDashboardViewModel).dataChangesPublisher
                publisher.primarySubject.c(Unit)
                publisher.secondarySubject.c(Unit)
            }
            else -> {
                val biometryViewModel = target as BiometryActivateViewModel
                biometryViewModel.uiState.loading.r(false)
                biometryViewModel.finished.c(Unit)
            }
        }
    }

    /**
     * Each result is cast to Boolean, so a handler returning anything else throws.
     */
    override fun test(o1: Any): Boolean = (target as (Any?) -> Any?).invoke(o1) as Boolean
}
