/*
 * Lays out the suitability assessment sheet as one full-width padded column: a close text button,
 * the title, the text in the secondary colour and the button that starts the assessment. Both
 * actions go straight to the caller's callbacks.
 */
package app.webview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.components.PrimaryButton
import designsystem.AppColors
import designsystem.AppTypography
import testing.testId

/**
 * The sheet that asks for the suitability assessment before investing: a close action, a title, a
 * text and the button that starts the assessment.
 */
@Composable
fun SuitabilityAssessmentContent(
    onCloseClicked: () -> Unit,
    onCompleteAssessmentClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        // Aligned to the column's end edge, which follows the layout direction, and tagged "close"
        // for UI tests.
        TextButton(onClick = onCloseClicked, modifier = Modifier.align(Alignment.End).testId("close")) {
            Text(text = stringResource(R.string.suitability_assessment_close), style = AppTypography.body)
        }
        Text(text = stringResource(R.string.suitability_assessment_title), style = AppTypography.title)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.suitability_assessment_text),
            style = AppTypography.body,
            color = AppColors.textSecondary,
        )
        // A 24 dp gap, three times the one under the title, sets the action button apart from the
        // text.
        Spacer(modifier = Modifier.height(24.dp))
        // The "complete_assessment" tag lets UI tests find this button.
        PrimaryButton(
            text = stringResource(R.string.suitability_assessment_complete),
            onClick = onCompleteAssessmentClicked,
            testTag = "complete_assessment",
        )
    }
}
