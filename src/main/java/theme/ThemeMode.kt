package theme

/** The user's theme choice: follow the system, or always day (light) or night (dark). */
enum class ThemeMode {
    SYSTEM,
    DAY,
    NIGHT,
}
