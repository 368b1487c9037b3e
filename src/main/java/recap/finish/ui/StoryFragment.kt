/*
 * Shows the finish screen of an animated story: it inflates a data-bound layout, sets itself as
 * the binding's controller, and starts three countdown faders. StoryLazyFactory creates the story
 * arguments and the three faders lazily on first access. The arguments are first read in onCreate,
 * so the arguments bundle must already hold them. The faders read the fragment's binding and are
 * first touched in onViewCreated. pause and resume from AnimatedStory forward to all three faders
 * in one fixed order.
 */
package recap.finish.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.H
import androidx.databinding.g
import app.animation.CountdownFader
import app.checkout.CheckoutSessionListener
import app.recap.binding.ReplayButtonBinding
import app.recap.binding.ReplayButtonBinding as ReplayButtonBindingImpl
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.recap.ui.recap.story.StoryArgs
import story.AnimatedStory

class StoryFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>(null, 3), AnimatedStory {

    /**
     * Kind 0 reads the StoryArgs.Finish parcelable from the arguments; a missing or mistyped value
     * throws on first access.
     */
    val storyArgs by lazy(StoryLazyFactory(this, 0))

    /**
     * Kind 1 fades the action button over 2000 ms; the disclaimer and subtitle faders use 1000 ms
     * on the body and title text.
     */
    val replayAnimator by lazy(StoryLazyFactory(this, 1))

    val disclaimerAnimator by lazy(StoryLazyFactory(this, 2))

    val subtitleAnimator by lazy(StoryLazyFactory(this, 3))

    /**
     * Assigned in onAttach; it stays null only before the fragment is attached.
     */
    var listener: ReplayListener? = null

    /**
     * Must be assigned before onCreate, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: StoryScreenTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Prefers the parent fragment and falls back to the hosting activity, so a nested fragment
        // reports to its parent.
        val parent: Any? = parentFragment ?: activity
        // A host that does not implement ReplayListener makes attaching fail at once with a
        // ClassCastException naming that host.
        listener = parent as? ReplayListener
            ?: throw ClassCastException("$parent must implement ${ReplayListener::class}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first read of storyArgs, so missing arguments surface here, during creation.
        analytics.trackStory(storyArgs as StoryArgs.Finish)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned view.
        val binding = DataBindingUtil.inflate<ReplayButtonBinding>(
            inflater, 2131558822, null, false, DataBindingUtil.getDefaultComponent()
        )
        val bindingImpl = binding as ReplayButtonBindingImpl
        bindingImpl.controller = this
        // The flag is OR-ed while holding the binding's own lock, so another update of dirtyFlags
        // made under the same lock is not lost.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(8)
        bindingImpl.H()
        // Resolves the story arguments before the view is returned.
        storyArgs as StoryArgs.Finish
        return binding.g
    }

    /**
     * Each fader is created here on first access and started with the negated animate flag, so
     * animate = true gives start(false).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (replayAnimator as CountdownFader).start(!(storyArgs as StoryArgs.Finish).animate)
        (disclaimerAnimator as CountdownFader).start(!(storyArgs as StoryArgs.Finish).animate)
        (subtitleAnimator as CountdownFader).start(!(storyArgs as StoryArgs.Finish).animate)
    }

    /**
     * Pause and resume touch the faders in the same order: replay, disclaimer, subtitle.
     */
    override fun pause() {
        (replayAnimator as CountdownFader).pause()
        (disclaimerAnimator as CountdownFader).pause()
        (subtitleAnimator as CountdownFader).pause()
    }

    override fun resume() {
        (replayAnimator as CountdownFader).resume()
        (disclaimerAnimator as CountdownFader).resume()
        (subtitleAnimator as CountdownFader).resume()
    }
}
