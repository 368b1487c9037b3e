/*
 * Builds one of the values that TotalProfitStoryFragment keeps in lazy properties, chosen by id.
 * Id 0 reads the StoryArgs.Profit.Total argument. Ids 1, 2 and any other id build a CountdownFader
 * for valueText, labelText or extraText, passing 50, 1000 and 2000 as the second argument.
 */
package recap.profit.ui

import android.os.Build
import android.os.Parcelable
import app.animation.CountdownFader
import com.pritatec.recap.ui.recap.story.StoryArgs
import app.recap.binding.StoryProfitTotalBinding

class ProfitStoryLazyFactory(
    val fragment: TotalProfitStoryFragment,
    val id: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val bundle = fragment.requireArguments()
                // From API 33 the typed getParcelable is used; older versions use the deprecated
                // call with as?, so a value of another type becomes null.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("STORY_PROFIT_TOTAL_FRAGMENT_KEY", StoryArgs.Profit.Total::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("STORY_PROFIT_TOTAL_FRAGMENT_KEY") as? StoryArgs.Profit.Total
                }
                // A missing or mistyped argument throws IllegalArgumentException here.
                requireNotNull(parcelable) {
                    "Parcelable with key=STORY_PROFIT_TOTAL_FRAGMENT_KEY not found."
                } as StoryArgs.Profit.Total
            }
            // The faders need fragment.binding to be a StoryProfitTotalBinding, so these ids may
            // only be invoked once the view's binding exists.
            1 -> CountdownFader((fragment.binding as StoryProfitTotalBinding).valueText, 1 * 50L)
            2 -> CountdownFader((fragment.binding as StoryProfitTotalBinding).labelText, 20 * 50L)
            else -> CountdownFader((fragment.binding as StoryProfitTotalBinding).extraText, 40 * 50L)
        }
    }
}
