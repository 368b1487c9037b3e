package app.ui.common

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.popup.PopupButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmationDialogsTest {
    private val context = ContextThemeWrapper(
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
    )

    @Test
    fun tapClosesThePopupAndRunsTheButtonsAction() {
        var taps = 0
        val dialog = showConfirmationDialog(context, "Not enough funds", "", PopupButton("Add funds") { taps++ }, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Not enough funds", dialog.findViewById<TextView>(R.id.popupTitle)!!.text.toString())
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.popupMessage)!!.visibility)
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.popupSecondaryButton)!!.visibility)
        dialog.findViewById<Button>(R.id.popupPrimaryButton)!!.performClick()

        assertEquals(1, taps)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withProgressTheActionRunsWhileThePopupStaysAndShowsProgress() {
        var taps = 0
        val dialog = context.showConfirmationDialog(
            "Sign", "Confirm the order", PopupButton("Confirm") { taps++ }, PopupButton("Cancel"),
            showProgressOnClick = true,
        )
        dialog.findViewById<Button>(R.id.popupPrimaryButton)!!.performClick()

        assertEquals(1, taps)
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.popupProgress)!!.visibility)
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.popupSecondaryButton)!!.visibility)
    }
}
