package version

/** What the version gate asks of the installed app: nothing, a suggested update or a forced one. */
enum class UpdateType {
    NONE,
    SUGGEST,
    FORCE,
}
