package loading

/** A screen or list state that tells whether it stands for content still loading. */
interface Loadable {
    fun isLoading(): Boolean
}
