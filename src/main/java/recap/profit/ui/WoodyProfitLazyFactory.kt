/*
 * Builds the lazy values for WoodyProfitStoryFragment. Id 0 reads the StoryArgs.Profit.Woody
 * argument, and every other id builds a CountdownFader on the binding's valueText with 50 as its
 * second argument.
 */
package recap.profit.ui

import android.os.Build
import android.os.Parcelable
import app.animation.CountdownFader
import com.pritatec.recap.ui.recap.story.StoryArgs
import app.recap.binding.StoryProfitWoodyBinding

class WoodyProfitLazyFactory(
    val fragment: WoodyProfitStoryFragment,
    val id: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val bundle = fragment.requireArguments()
                // API 33 and later use the typed lookup; below 33, as? turns a value of another
                // type into null.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("STORY_PROFIT_WOODY_FRAGMENT_KEY", StoryArgs.Profit.Woody::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("STORY_PROFIT_WOODY_FRAGMENT_KEY") as? StoryArgs.Profit.Woody
                }
                // A null here, from a missing or mistyped argument, throws
                // IllegalArgumentException.
                requireNotNull(parcelable) {
                    "Parcelable with key=STORY_PROFIT_WOODY_FRAGMENT_KEY not found."
                } as StoryArgs.Profit.Woody
            }
            else -> CountdownFader((fragment.binding as StoryProfitWoodyBinding).valueText, 1 * 50L)
        }
    }
}
