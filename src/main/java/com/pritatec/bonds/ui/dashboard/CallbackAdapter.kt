package com.pritatec.bonds.ui.dashboard

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener as v0_2
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateClickHandler
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmFragmentHandler
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmViewModelHandler
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment
import com.pritatec.core.ui.login.setup.pincode.PinCodeSetupCallback
import com.pritatec.core.utils.ext.UnitInvokeFunction
import app.dispatch3.DualInputMapper
import androidx.databinding.r

// Forwards each callback to the wrapped target; kind selects the target's type
class CallbackAdapter(
	private val target: Any,
	private val kind: Int,
) : io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any>, v0_2, io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
	/**
	 * Ignores kind and the mapper's result, always returning the second argument unchanged.
	 */
	override fun apply(p0: Any, p1: Any): Any {
		(target as DualInputMapper).invoke(p0, p1)
		return p1
	}

	/**
	 * A kind that does not match the target's real type fails with ClassCastException only when
	 * the callback fires.
	 */
	override fun apply(o1: Any): Any? {
		return when (kind) {
			13 -> {
				val handler = target as PinCodeConfirmViewModelHandler
				handler.invoke(o1)
			}
			27 -> {
				 val dispatcher = target as (Any?) -> Any?
                 dispatcher.invoke(o1)
			}
			else -> {
				val callback = target as UnitInvokeFunction
				callback(o1)
			}
		}
	}

	/**
	 * Kinds 2, 8 and 21 all forward to a CallbackDispatcher; 23, 25 and every unlisted kind
	 * forward to PinCodeSetupCallback.
	 */
	override fun accept(o1: Any?) {
        when (kind) {
            1 -> {
                val viewModelCallback = target as ViewModelCallback
                viewModelCallback.invoke(o1)
            }
            2 -> {
                val callbackDispatcher = target as (Any?) -> Any?
                callbackDispatcher.invoke(o1)
            }
            3, 4, 5, 6 -> {
                val biometryActivateClickHandler = target as BiometryActivateClickHandler
                biometryActivateClickHandler.invoke(o1)
            }
            8 -> {
                val callbackDispatcher2 = target as (Any?) -> Any?
                callbackDispatcher2.invoke(o1)
            }
            9, 10, 11, 12 -> {
                val handler = target as PinCodeConfirmFragmentHandler
                handler.invoke(o1)
            }
            14, 15, 18, 20 -> {
                val handler = target as PinCodeConfirmViewModelHandler
                handler.invoke(o1)
            }
            21 -> {
                val callbackDispatcher3 = target as (Any?) -> Any?
                callbackDispatcher3.invoke(o1)
            }
            23, 25 -> {
                val setupCallback = target as PinCodeSetupCallback
                setupCallback.invoke(o1)
            }
            else -> {
                val setupCallback2 = target as PinCodeSetupCallback
                setupCallback2.invoke(o1)
            }
        }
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
     * Each result is cast to Boolean, so a handler returning anything else throws; kind 16 and
     * unlisted kinds share one path.
     */
    override fun test(o1: Any): Boolean {
        return when (kind) {
            16 -> {
                val confirmPinLambdas = target as ConfirmPinLambdas
                confirmPinLambdas.invoke(o1) as Boolean
            }
            17, 19 -> {
                val handler = target as PinCodeConfirmViewModelHandler
                handler.invoke(o1) as Boolean
            }
            else -> {
                val confirmPinLambdas2 = target as ConfirmPinLambdas
                confirmPinLambdas2.invoke(o1) as Boolean
            }
        }
    }
}
