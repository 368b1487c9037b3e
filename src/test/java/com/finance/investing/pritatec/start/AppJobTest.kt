package com.finance.investing.pritatec.start

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.session.LoggedInBackend
import com.finance.investing.pritatec.core.App
import com.finance.investing.pritatec.core.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The job tests that run App: what App starts once per process is reset before and after each test, and the backend
 * stand-in a test starts (through [returningUser]) is stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class AppJobTest {
    lateinit var app: App
    lateinit var backend: LoggedInBackend

    @Before
    fun startApp() {
        clockAtStart = SystemClock.elapsedRealtime()
        resetAppProcessState()
        app = RuntimeEnvironment.getApplication() as App
        // Robolectric moves its clock a frame's delay on each frame the screens ask for, and a looper idle draws them
        // while a spinner runs: with a display's 15 ms, a server answer that takes real time moved it by minutes.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        if (framesFollowTheClock) ShadowChoreographer.setPaused(true)
    }

    /**
     * Frames come only as the clock moves: drawn as soon as asked for (Robolectric's default), a spinner's frames move the
     * clock on for as long as the server's answer takes in real time, on a loaded machine up to the token's refresh.
     */
    open val framesFollowTheClock = false

    @After
    fun stopApp() {
        // Compose's frame dispatcher is shared by the tests of one process: a frame it waits for when a test ends
        // would never come, and no later composition would draw. The screens end and their last frame runs.
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        if (::backend.isInitialized) backend.server.stop()
        resetAppProcessState()
    }

    /** The returning user of [returningUser], kept as [backend]. */
    fun returningUser(pin: String?): LoggedInBackend = returningUser(app, pin).also { backend = it }

    private val started = mutableListOf<ActivityController<*>>()

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    /** The main screen started last, recreated as on a rotation. */
    fun recreateMain(): MainActivity = started.last().recreate().get() as MainActivity
}

/** The main screen's Overview tab host (bottom navigation tab 0) and the destination it shows. */
fun MainActivity.overviewHost() = supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?

fun MainActivity.overviewScreen(): Fragment? = overviewHost()?.childFragmentManager?.primaryNavigationFragment

/**
 * The session's access token, taken at the test's start, is refreshed after 5 minutes of the Robolectric clock
 * (com.pritatec.data.session.SessionManager): a test that settles that long would take another path. The clock is
 * not back at zero when a test starts and moves on by minutes within one (likely background loopers' delayed work).
 */
private val tokenRefreshAfter = TimeUnit.MINUTES.toMillis(5)
private var clockAtStart = 0L

private val watchdog = Executors.newSingleThreadScheduledExecutor { Thread(it, "settleUntil watchdog").apply { isDaemon = true } }

/**
 * Runs the main looper, 50 ms of the Robolectric clock at a time, until [done] (server answers come back on the IO
 * threads in real time); [shown] tells what was there instead.
 */
fun settleUntil(what: String, shown: () -> Any? = { null }, done: () -> Boolean) {
    repeat(300) {
        // A spinner's frames keep the looper running (each moves the clock a frame) until what it waits for comes: one
        // that never stops fails the test here instead of holding the run.
        val stuck = watchdog.schedule({ Handler(Looper.getMainLooper()).post { throw AssertionError("still running after 2 minutes: $what; shown: " + shown()) } }, 2, TimeUnit.MINUTES)
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        } finally {
            stuck.cancel(false)
        }
        if (done()) return
        check(SystemClock.elapsedRealtime() - clockAtStart < tokenRefreshAfter) { "$what: the test reached the access token's refresh" }
        Thread.sleep(20)
    }
    throw AssertionError("not reached: $what" + (shown()?.let { "; shown: $it" } ?: ""))
}

fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The node's own texts. */
fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/**
 * The Compose nodes of the shown compositions in [view]. Each composition is measured and laid out first: Robolectric
 * draws no frame, and a node that a recomposition adds under fixed-size parents is only measured on the next draw.
 */
fun nodes(view: View): List<SemanticsNode> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode.all() }
    view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts shown in [view]: its text views' and its compositions'. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> nodes(view).flatMap { it.texts() }
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Fragment.texts(): List<String> = view?.let { texts(it) }.orEmpty()

fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** Clicks the text view showing [text] in this view, or the clickable row around it. */
fun View.clickText(text: String) {
    var view: View = all().first { it is TextView && it.text.toString() == text }
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** Taps the clickable node around [node]. */
fun tap(node: SemanticsNode) {
    var clickable: SemanticsNode? = node
    while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
    clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
}
