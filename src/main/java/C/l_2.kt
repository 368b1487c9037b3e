package C

/** An interaction source that components emit their presses, hovers and focus into. */
typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
