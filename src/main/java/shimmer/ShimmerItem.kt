package shimmer

/** A list row that can show a shimmer placeholder while its data loads. */
interface ShimmerItem {
    val shimmer: Boolean
}
