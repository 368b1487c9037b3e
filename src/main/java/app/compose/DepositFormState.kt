package app.compose

/** State of the amount screen: initial loading, error or content, each with its top bar title. */
sealed class DepositFormState {
    abstract val topBarTitle: String
}
