package app.dispatch4

/**
 * The dependencies of a screen's view model factory, as the member injectors build it from four
 * providers of the app component (navigation first); the factory keeps it for the screen.
 */
class AppInfo(
    @JvmField val navigationProvider: Any?,
    @JvmField val secondProvider: Any?,
    @JvmField val thirdProvider: Any?,
    @JvmField val fourthProvider: Any?,
)
