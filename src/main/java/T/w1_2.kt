package T

/** The state of a modal bottom sheet. */
typealias w1_2 = androidx.compose.material3.SheetState
