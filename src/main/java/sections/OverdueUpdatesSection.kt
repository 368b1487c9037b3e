/*
 * Lays out the updates of an overdue case as one vertical lazy list that fills the space it is
 * given. The rows from CaseUpdatesItemContent come first, and each year's group follows in the
 * order of uiState.years. Only the title and description styles differ from the case's own rows,
 * and every text uses the theme's primary text color.
 */
package sections

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesItemContent
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState
import testing.withTestTag
import theme.textPrimaryColor

/**
 * The overdue case's updates: its status and description rows, then each year's label followed by
 * that year's updates (date and description, whose HTML is shown as plain text).
 */
@Composable
fun OverdueUpdatesSection(modifier: Modifier, uiState: CaseUpdatesUiState) {
    // fillMaxSize is appended after the caller's modifier, so any size the caller already set
    // takes priority over it.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Runs in the lazy list's scope, so the rows it adds are part of this same list.
        CaseUpdatesItemContent(uiState)
        // For each year, one lazy item for the year's label is added, followed by one lazy item
        // for each of its updates.
        uiState.years.forEach { year ->
            item {
                // The year label is its own lazy item, and it carries the test tag that tests use
                // to find each year.
                Text(
                    text = year.year,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).withTestTag("overdueCaseUpdatesYear"),
                    style = TextStyle(color = textPrimaryColor(), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                )
            }
            // None of the items has a key, so they are identified by their position in the list.
            items(year.items) { update ->
                Text(
                    text = update.date,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    style = TextStyle(color = textPrimaryColor(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                )
                // fromHtml followed by toString drops all markup, links and styles and keeps only
                // the text; compact mode separates block elements with single line breaks.
                Text(
                    text = HtmlCompat.fromHtml(update.descriptionHtml, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = TextStyle(color = textPrimaryColor(), fontSize = 16.sp, lineHeight = 24.sp)
                )
            }
        }
    }
}
