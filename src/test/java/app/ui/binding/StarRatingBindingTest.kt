/*
 * Binds a LoadingState to StarRatingBinding, built over a title and four dots. It then moves
 * progress from 0 to 2 to 4 and sets error, checking each dot's selected flag and the title's
 * visibility after each executePendingBindings.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.loading.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The PIN dots fill one by one as digits are typed, and an error hides the title. */
@RunWith(RobolectricTestRunner::class)
class StarRatingBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dotsFollowTheTypedDigitsAndAnErrorHidesTheTitle() {
        val title = TextView(context)
        val dots = List(4) { ImageView(context) }
        val root = FrameLayout(context).apply { addView(title); dots.forEach(::addView) }
        // The core DataBinderMapperImpl passes the dots in this order: first, fourth, second, third.
        val binding = StarRatingBinding(NoAdapters, root, title, dots[0], dots[3], dots[1], dots[2])
        val state = LoadingState()
        binding.item = state
        binding.invalidateAll()
        binding.executePendingBindings()
        // Before any progress is set, no dot is selected.
        assertEquals(listOf(false, false, false, false), dots.map { it.isSelected })

        state.progress.set(2)
        binding.executePendingBindings()
        // Progress 2 selects the first two dots in screen order, which confirms that the
        // constructor's slot order matches the one noted above.
        assertEquals(listOf(true, true, false, false), dots.map { it.isSelected })

        state.progress.set(4)
        binding.executePendingBindings()
        assertEquals(listOf(true, true, true, true), dots.map { it.isSelected })
        assertEquals(View.VISIBLE, title.visibility)

        state.error.set(true)
        // invalidateAll before the pass makes every expression re-evaluate, so the title's
        // visibility is recomputed from error.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.INVISIBLE, title.visibility)
    }
}
