package T

/** The positions of a modal bottom sheet (Hidden, Expanded, PartiallyExpanded). */
typealias x1_2 = androidx.compose.material3.SheetValue
