package recap.finish.ui

import android.os.Build
import android.os.Parcelable
import app.animation.CountdownFader
import app.recap.binding.ReplayButtonBinding
import com.pritatec.recap.ui.recap.story.StoryArgs
import androidx.core.os.BundleCompat

/**
 * Creates the values behind the lazy properties of [StoryFragment]; [kind] selects which one.
 */
class StoryLazyFactory(val owner: StoryFragment, val kind: Int) : () -> Any {

    /**
     * Kind 0 reads the fragment arguments; kinds 1 to 3 wrap views of the inflated binding, so
     * they can be created only once the view exists.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val bundle = owner.requireArguments()
            // API 33 and up reads the typed parcelable; older releases use the deprecated
            // untyped getParcelable, where a value of another type becomes null.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getParcelable(bundle, "STORY_FINISH_FRAGMENT_KEY", StoryArgs.Finish::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("STORY_FINISH_FRAGMENT_KEY") as? StoryArgs.Finish
            }
            // A missing key or a value of the wrong type fails here with IllegalArgumentException.
            requireNotNull(parcelable) { "Parcelable with key=STORY_FINISH_FRAGMENT_KEY not found." }
            parcelable as StoryArgs.Finish
        }
        1 -> CountdownFader((owner.binding as ReplayButtonBinding).actionButton, 2000L, false)
        2 -> CountdownFader((owner.binding as ReplayButtonBinding).bodyText, 1000L)
        else -> CountdownFader((owner.binding as ReplayButtonBinding).titleText, 1000L)
    }
}
