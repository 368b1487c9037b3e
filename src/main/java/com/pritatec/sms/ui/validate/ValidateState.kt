package com.pritatec.sms.ui.validate

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import error.ErrorModel

/**
 * Mutable UI state for the ValidateCode screen.
 */
data class ValidateState(
  val pinCode: NonNullObservableField<String> = NonNullObservableField(""),
  val loading: ObservableBoolean = ObservableBoolean(),
  val error: ObservableBoolean = ObservableBoolean(),
  val errorMsg: ObservableField<String> = ObservableField(),

  val resendCodeSeconds: NonNullObservableField<Long>,
  val successTrigger: io.reactivex.rxjava3.subjects.PublishSubject<Unit>,
  val loginFailureTrigger: io.reactivex.rxjava3.subjects.PublishSubject<ErrorModel>,
  val logoutTrigger: ef.Z0_2,
  val toPopScreen: io.reactivex.rxjava3.subjects.PublishSubject<Unit>,
  val toDismissValidation: io.reactivex.rxjava3.subjects.PublishSubject<Unit>,
  val keyboardTrigger: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
) {

  // Printed under the label State
  override fun toString(): String =
    "State(pinCode=" + pinCode + ", loading=" + loading + ", error=" + error + ", errorMsg=" + errorMsg +
      ", resendCodeSeconds=" + resendCodeSeconds + ", successTrigger=" + successTrigger +
      ", loginFailureTrigger=" + loginFailureTrigger + ", logoutTrigger=" + logoutTrigger +
      ", toPopScreen=" + toPopScreen + ", toDismissValidation=" + toDismissValidation +
      ", keyboardTrigger=" + keyboardTrigger + ")"
}
