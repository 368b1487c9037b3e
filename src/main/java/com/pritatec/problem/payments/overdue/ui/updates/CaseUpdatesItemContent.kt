/*
 * Renders a case's status and its optional description as rows in a lazy list, and wraps an
 * updates section in a Scaffold. CaseUpdatesItemContent appends rows to a LazyListScope the caller
 * already owns, so it must be called from inside a lazy list builder. CaseUpdatesSection is a
 * standalone composable that passes the whole state to OverdueUpdatesSection.
 */
package com.pritatec.problem.payments.overdue.ui.updates

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sections.OverdueUpdatesSection
import testing.withTestTag
import theme.textPrimaryColor

fun LazyListScope.CaseUpdatesItemContent(
        uiState: CaseUpdatesUiState
) {
    // The status row is always emitted and has no bottom padding of its own.
    item {
        Text(
                text = uiState.status,
                modifier = Modifier
                        .padding(start = 16.dp, top = 28.dp, end = 16.dp)
                        .withTestTag("overdueCaseUpdatesStatus"),
                style = TextStyle(
                        color = textPrimaryColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 24.sp
                )
        )
    }
    // With a null description only the status row is added, and the 24dp bottom spacing, which
    // sits on the description row, is absent too.
    if (uiState.description != null) {
        item {
            Text(
                    text = uiState.description,
                    modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                            .withTestTag("overdueCaseUpdatesDescription"),
                    style = TextStyle(
                            color = textPrimaryColor(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 24.sp
                    )
            )
        }
    }
}

@Composable
fun CaseUpdatesSection(
        uiState: CaseUpdatesUiState
) {
    // Scaffold hands its inner padding to this lambda as it, and applying it keeps the section
    // clear of the scaffold's insets.
    Scaffold {
        OverdueUpdatesSection(Modifier.padding(it), uiState)
    }
}
