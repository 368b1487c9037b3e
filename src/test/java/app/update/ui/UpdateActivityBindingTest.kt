package app.update.ui

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.NoAdapters
import com.pritatec.update.ui.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The update screen tells a forced update from a suggested one by its message, and a suggested one shows Later. */
@RunWith(RobolectricTestRunner::class)
class UpdateActivityBindingTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    // The screen's buttons are Material buttons, which need a Material theme.
    private val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)

    private fun bind(force: Boolean): UpdateActivityBinding {
        val intent = Intent(context, UpdateActivity::class.java).putExtra("KEY_FORCE", force)
        val screen = Robolectric.buildActivity(UpdateActivity::class.java, intent).get()
        val binding = UpdateActivityBinding(NoAdapters, LayoutInflater.from(themed).inflate(R.layout.update_activity, null))
        binding.activity = screen
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun forcedAndSuggestedUpdatesShowTheirMessages() {
        val forced = bind(force = true)
        assertEquals(context.getString(R.string.app__force_update_message), forced.textView.text.toString())

        val suggested = bind(force = false)
        assertEquals(context.getString(R.string.app__recommend_update_message), suggested.textView.text.toString())
        // A suggested update can be put off: its Later button shows.
        assertEquals(View.VISIBLE, suggested.button.visibility)
    }
}
