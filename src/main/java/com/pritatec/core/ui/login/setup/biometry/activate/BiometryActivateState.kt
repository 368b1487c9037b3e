/*
 * Bundles the biometry activation screen's loading flag with four event subjects, so that one
 * object carries all of them.
 */
package com.pritatec.core.ui.login.setup.biometry.activate

import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.subjects.PublishSubject

internal data class BiometryActivateState(
    val loading: ObservableBoolean = ObservableBoolean(),
    val forceLogoutTrigger: PublishSubject<Any>,
    val successTrigger: PublishSubject<Any>,
    val biometryErrorTrigger: PublishSubject<Any>,
    val errorTrigger: PublishSubject<Any>
)
