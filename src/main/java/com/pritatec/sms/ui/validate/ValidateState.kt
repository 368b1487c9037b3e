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
  val successTrigger: of.e_2<Unit>,
  val loginFailureTrigger: of.e_2<ErrorModel>,
  val logoutTrigger: ef.Z0_2<Unit>,
  val toPopScreen: of.e_2<Unit>,
  val toDismissValidation: of.e_2<Unit>,
  val keyboardTrigger: of.e_2<Unit>
) {

  // Printed under the label State
  override fun toString(): String =
    "State(pinCode=" + pinCode + ", loading=" + loading + ", error=" + error + ", errorMsg=" + errorMsg +
      ", resendCodeSeconds=" + resendCodeSeconds + ", successTrigger=" + successTrigger +
      ", loginFailureTrigger=" + loginFailureTrigger + ", logoutTrigger=" + logoutTrigger +
      ", toPopScreen=" + toPopScreen + ", toDismissValidation=" + toDismissValidation +
      ", keyboardTrigger=" + keyboardTrigger + ")"
}
