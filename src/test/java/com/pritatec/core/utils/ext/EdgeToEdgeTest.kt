/*
 * Checks how applyEdgeToEdgeInsets turns system-bar and keyboard insets into view padding. Each
 * view starts with padding 7, 8, 9, 10 and is configured. It then receives insets with bars of 50
 * at the top and 30 at the bottom, and a 300 keyboard at the bottom.
 */
package com.pritatec.core.utils.ext

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EdgeToEdgeTest {
    private val insets =
        WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 50, 0, 30))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
            .build()

    private fun padded(apply: View.() -> Unit): View =
        View(RuntimeEnvironment.getApplication()).apply {
            setPadding(7, 8, 9, 10)
            // The configuration runs before the dispatch, so whatever it sets up is in place when
            // the insets arrive.
            apply()
            ViewCompat.dispatchApplyWindowInsets(this, insets)
        }

    @Test
    fun systemBarsAndKeyboardBecomePaddingOfTheChosenEdges() {
        // Default flags: top from the bars, bottom from the open keyboard; left and right stay.
        val both = padded { applyEdgeToEdgeInsets() }
        assertEquals(listOf(7, 50, 9, 300), listOf(both.paddingLeft, both.paddingTop, both.paddingRight, both.paddingBottom))
        // 0x12: bottom only, keyboard left out, so the bars' bottom is used.
        val bottom = padded { applyEdgeToEdgeInsets(0x12) }
        // The top keeps its original 8 because only the bottom edge is chosen.
        assertEquals(listOf(8, 30), listOf(bottom.paddingTop, bottom.paddingBottom))
        // With the top switched off, the original 8 stays, while the bottom still takes the
        // keyboard's 300.
        val noTop = padded { applyEdgeToEdgeInsets(applyTop = false) }
        assertEquals(listOf(8, 300), listOf(noTop.paddingTop, noTop.paddingBottom))
    }
}
