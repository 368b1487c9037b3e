package androidx.navigation

/**
 * The shrunk name of NavigatorProvider's cache of navigator names (the @Navigator.Name of each
 * navigator class, read once per class); the library keeps its own copy private.
 */
object T_2 {
    @JvmField
    val b: MutableMap<Class<*>, String?> = HashMap()
}
