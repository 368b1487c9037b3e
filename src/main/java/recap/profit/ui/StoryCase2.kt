package recap.profit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Argument keys of the profit story pages (the keys `StoryArgs.toFragment` stores them under). */
object StoryCase2 {
    const val PROFIT_MONTH_STORY_FRAGMENT_KEY = "STORY_PROFIT_MONTHLY_FRAGMENT_KEY"
}

/** The parcelable stored under [key], or null when it is missing or of another type. */
inline fun <reified T : Parcelable> Bundle.getParcelableArgument(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)
