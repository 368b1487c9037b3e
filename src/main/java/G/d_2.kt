package G

/** The receiver of a lazy list item's content. */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
