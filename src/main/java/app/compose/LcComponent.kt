package app.compose

/** State of the amount screen: initial loading, error or content, each with its top bar title. */
sealed class LcComponent {
    abstract val topBarTitle: String
}
