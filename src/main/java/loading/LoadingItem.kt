package loading

/** A list item or screen state that shows a loading placeholder while isLoading is true. */
interface LoadingItem {
    fun isLoading(): Boolean
}
