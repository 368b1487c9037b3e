package app.compose

/**
 * Icon beside an account on the amount screen: a fixed drawable (see asPainter) or a loaded logo.
 */
sealed class IconSource

/** The smart cash wallet icon. */
data object WalletIcon : IconSource()

/** The cash account icon (a graph). */
data object DashboardModel : IconSource()

/** The external transfer icon. */
data object TransferIcon : IconSource()
