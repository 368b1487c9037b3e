package app.linkable

import org.junit.Assert.assertEquals
import org.junit.Test

class LinkableStringTest {

    /** Linkified texts ("[label|url]") render each plain piece followed by the label of its link; surplus pieces follow alone. */
    @Test
    fun rendersLinkLabelsBetweenThePlainPieces() {
        val text = LinkableString(
            arrayListOf("terms|https://example.test/terms", "privacy policy|https://example.test/privacy"),
            listOf("I accept the ", " and the ", "."),
        )

        assertEquals("I accept the terms and the privacy policy.", text.toAnnotatedString())
    }
}
