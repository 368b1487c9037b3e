package app.overview2

class NotificationStateFilter(
    val mapper: OverviewUiMapper,
    val kind: Int
) : (String) -> Boolean {

    // Kind 0 treats an unknown state as false, any other kind as true.
    override fun invoke(identifier: String): Boolean {
        val isMuted: Boolean? = mapper.notificationStateManager.isMuted(identifier)
        return when (kind) {
            // With kind 0, only an explicit true returns true.
            0 -> isMuted ?: false
            else -> isMuted ?: true
        }
    }
}
