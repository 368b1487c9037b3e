package com.pritatec.money.ui.deposit.card

/** Loading the form (the screen's loading view); also the state while a retry runs. */
object ResetState : DepositCardState()

/** A failed load or payment step: the screen shows the payment error briefly, then the form again. */
object IdleState : DepositCardState()

/** The payment was refused: the screen shows the general error until it is left. */
object PaymentErrorState : DepositCardState()
