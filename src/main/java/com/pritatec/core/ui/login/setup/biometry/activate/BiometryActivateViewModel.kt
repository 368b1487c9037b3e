/*
 * Holds the session and schedulers that the biometric callback uses to activate biometry, plus
 * four event subjects. The callback sets the loading flag and emits on the success and error
 * subjects.
 */
package com.pritatec.core.ui.login.setup.biometry.activate

import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import app.scheduler.SchedulerProvider
import app.auth2.UserSession

internal class BiometryActivateViewModel @Inject constructor(
  val schedulers: SchedulerProvider,
  val session: UserSession
) : BaseViewModel() {

  val successTrigger = PublishSubject.create<Any>()

  val biometryErrorTrigger = PublishSubject.create<Any>()

  val errorTrigger = PublishSubject.create<Any>()

  val forceLogoutTrigger = PublishSubject.create<Any>()

  /**
   * The state wraps these same subject instances, so emitting through either reference reaches the
   * same subscribers. Loading keeps the state's own default flag.
   */
  val state = BiometryActivateState(
      successTrigger = successTrigger,
      errorTrigger = errorTrigger,
      biometryErrorTrigger = biometryErrorTrigger,
      forceLogoutTrigger = forceLogoutTrigger
  )
}
