package com.pritatec.core.ui.login.setup.biometry.activate

import io.reactivex.rxjava3.subjects.PublishSubject

/*
 * The screen subscribes to its state's triggers by what they lead to: success, an error message, an
 * error that restarts the app (forced logout), and biometry that is not set up on the device.
 */
internal val BiometryActivateState.success: PublishSubject<Any> get() = successTrigger
internal val BiometryActivateState.error: PublishSubject<Any> get() = errorTrigger
internal val BiometryActivateState.restartError: PublishSubject<Any> get() = forceLogoutTrigger
internal val BiometryActivateState.biometryNotSetUp: PublishSubject<Any> get() = biometryErrorTrigger
