/*
 * Renders the overdue content in a real ComponentActivity and waits for composition. It then reads
 * the unmerged semantics tree directly to find texts and click actions, rather than using a
 * Compose test rule.
 */
package overdue

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.locale.LocalePreferences
import app.provider2.AnalyticsManager
import app.story.analytics.StoryScreenTracker
import com.finance.investing.pritatec.R
import com.pritatec.loans.ui.LoansComposableLambda
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.BrazeManager

/**
 * The overdue screen's scaffold as the screen draws it (LoansComposableLambda kind 1 over OverdueContentRenderer):
 * with nothing in recovery it shows the empty note, and a failed load shows the error whose try-again click reaches
 * the view model's retry subject.
 */
@RunWith(RobolectricTestRunner::class)
class OverdueScreenTest {

    /**
     * Flattens a semantics subtree depth first, listing the node itself before its descendants.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun render(state: LoadState, retries: PublishSubject<Unit>): Pair<ComponentActivity, List<SemanticsNode>> {
        // setup() takes the activity through create, start and resume, so setContent has a live
        // activity to attach to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tracker = StoryScreenTracker(AnalyticsManager(activity, BrazeManager(activity), LocalePreferences(activity)))
        activity.setContent {
            // Only the state and the fourth argument, the retry subject, matter here; the other
            // subject and all the callbacks do nothing.
            LoansComposableLambda({}, state, PublishSubject.create<Unit>(), retries, { _: Any? -> }, { _: Any? -> }, tracker, {}, { _: Any? -> })
                .invoke(currentComposer, 1)
        }
        // Idling the main looper lets the first composition and layout run before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the ComposeView, and that view's first child is the
        // root that implements ViewRootForTest.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return activity to (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /**
     * Collects every Text semantics value on the given nodes as plain strings. In the unmerged
     * tree each text sits on its own node.
     */
    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun nothingInRecoveryShowsTheEmptyNote() {
        val (activity, nodes) = render(EmptyState(false), PublishSubject.create())
        assertTrue(nodes.texts().toString(), nodes.texts().contains(activity.getString(R.string.overdue_empty)))
    }

    @Test
    fun theErrorsTryAgainReachesTheRetrySubject() {
        val retries = PublishSubject.create<Unit>()
        val clicks = retries.test()
        val (activity, nodes) = render(ErrorState(false), retries)
        // The click action and the retry label may sit on different nodes. The search therefore
        // takes the first clickable node whose subtree holds the label.
        val retry = nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.all().texts().contains(activity.getString(R.string.error_view_retry)) }
        retry.config[SemanticsActions.OnClick].action!!.invoke()
        clicks.assertValueCount(1)
    }
}
