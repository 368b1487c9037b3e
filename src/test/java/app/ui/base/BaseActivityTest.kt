/*
 * Creates a bare BaseActivity subclass under Robolectric's default application and checks that
 * create() fails with a RuntimeException whose message ends with the FlowProvider interface that
 * application lacks.
 */
package app.ui.base

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class ScreenActivity : BaseActivity("screen")

    @Test
    fun anActivityWillNotStartUnderAnApplicationThatHandsOutNoInjector() {
        val error = runCatching { Robolectric.buildActivity(ScreenActivity::class.java).create() }.exceptionOrNull()

        assertTrue(error is RuntimeException)
        assertTrue(error!!.message!!.endsWith("does not implement app.callbacks2.FlowProvider"))
    }
}
