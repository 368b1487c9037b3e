package refresh

/** What a pull-to-refresh container calls when the user pulls to refresh. */
typealias RefreshCallback = () -> Unit
