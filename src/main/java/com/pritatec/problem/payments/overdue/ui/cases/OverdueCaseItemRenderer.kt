/*
 * Draws one row of the overdue case screen inside a lazy list, choosing what to show from the
 * row's position. Position 0 shows the total amount as a large heading. Positions 1 to 5 show
 * label and value rows taken from the already formatted case content. Every other position shows
 * the footer with the last-update text. Each element carries a test tag.
 */
package com.pritatec.problem.payments.overdue.ui.cases

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Footer
import components.InfoRow
import app.ui.common.localizedString
import colors.backgroundColor
import theme.textPrimaryColor
import testing.withTestTag

/**
 * Create one instance per list position; any index of 6 or more, and any negative index, falls
 * through to the footer.
 */
internal class OverdueCaseItemRenderer(private val index: Int, private val state: OverdueCaseContent) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (index) {
            // The background comes before the padding in the modifier chain, so the colour also
            // fills the 16dp inset around the text.
            0 -> Text(
                text = state.totalAmount,
                modifier = Modifier
                    .background(color = backgroundColor(), shape = RectangleShape)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .withTestTag("overdueCaseTotalAmount"),
                style = TextStyle(
                    fontSize = 36.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = textPrimaryColor(),
                    lineHeight = 48.sp
                )
            )
            // Rows 1 to 5 share the InfoRow layout and show the mapper's strings as they are, with
            // no formatting here.
            1 -> InfoRow(
                title = localizedString(2132018403),
                value = state.recoveredAmount,
                modifier = Modifier.withTestTag("overdueCaseRecovered")
            )
            2 -> InfoRow(
                title = localizedString(2132018402),
                value = state.overdueAmount,
                modifier = Modifier.withTestTag("overdueCaseAmount")
            )
            3 -> InfoRow(
                title = localizedString(2132018405),
                value = state.recoveredPercent,
                modifier = Modifier.withTestTag("overdueCaseRecoveredPercent")
            )
            // The value here may be a range such as "40–60%", or the mapper's fallback text when
            // the company gives neither bound.
            4 -> InfoRow(
                title = localizedString(2132018404),
                value = state.recoveredPercentExpected,
                modifier = Modifier.withTestTag("overdueCaseRecoveredPercentExpected")
            )
            // The time value is a year range joined with an en dash, or fallback text when neither
            // year is present.
            5 -> InfoRow(
                title = localizedString(2132018407),
                value = state.time,
                modifier = Modifier.withTestTag("overdueCaseTime")
            )
            else -> Footer(
                message = state.lastUpdate,
                modifier = Modifier.withTestTag("overdueCaseFooter")
            )
        }
    }
}
