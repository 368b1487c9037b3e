/*
 * Starts TutorialActivity under a small test application with Koin holding only tutorialModule,
 * then walks the Compose semantics tree to check the first page's texts. TestApp must start Koin
 * before the activity is built, and stopKoin after each test frees the global context for the next
 * start.
 */
package com.pritatec.login.auth.ui.tutorial

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callbacks2.FlowProvider
import app.ui.base.BaseActivity
import app.util.guard.ConfirmHandler
import dagger.android.AndroidInjector
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TutorialActivityTest.TestApp::class)
class TutorialActivityTest {

    /** Starts Koin the way App.onCreate does and hands activities the one field their base reads. */
    class TestApp : Application(), FlowProvider {
        override fun onCreate() {
            super.onCreate()
            startKoin { androidContext(this@TestApp); modules(tutorialModule) }
        }

        /**
         * The injector only sets backButtonHandler, and only on a BaseActivity; any other object
         * is left untouched.
         */
        override fun getFlow() = AndroidInjector<Any> { (it as? BaseActivity)?.backButtonHandler = ConfirmHandler() }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Depth-first, each node before its children, over the unmerged tree so every text node is
     * read on its own.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun theTutorialStartsWithKoinAndShowsItsFirstPageAndBothButtons() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView, whose first child is the Compose root
        // that owns the semantics.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = root.all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The failure message lists every text found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Taxes", "Log in", "Create account")))
    }
}
