package h5

import androidx.compose.ui.Modifier

/** Modifier helpers under the shrinker's names. */
object l_2 {
    /** [modifier] followed by [other], or [modifier] alone when there is no other. */
    @JvmStatic
    fun y(modifier: Modifier, other: Modifier?): Modifier = if (other == null) modifier else modifier.then(other)
}
