package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.pritatec.money.ui.withdraw.confirmation.Content
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationState
import com.pritatec.money.ui.withdraw.confirmation.WithdrawSuccessEvent
import designsystem.AppTypography
import testing.testId
import theme.secondaryTextColor

/** The body text of the confirmation screens. */
@Composable
fun bodyTextStyle(): TextStyle = AppTypography.body

/** One line of a confirmation: the title on the left, the value on the right. */
@Composable
fun DetailRow(title: String, value: String, testTag: String, style: TextStyle) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = secondaryTextColor(), style = style)
        Text(text = value, modifier = Modifier.testId(testTag), style = style)
    }
}

/** A full-size screen in the app theme (dark when darkTheme is true) on the theme's background. */
@Composable
fun ScreenScaffold(darkTheme: Boolean, content: @Composable () -> Unit) {
    AppTheme(darkTheme) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            content()
        }
    }
}

/**
 * The withdrawal confirmation sheet: a close button over the details of Content. A
 * WithdrawSuccessEvent hands its amount to onWithdrawSuccess once; the idle state shows only the
 * close button.
 */
@Composable
fun WithdrawConfirmationBody(
    uiState: WithdrawConfirmationState,
    onNavigationClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onWithdrawSuccess: (withdrawId: String) -> Unit,
    onWithdrawFailure: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = onNavigationClick, modifier = Modifier.testId("closeButton")) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        when (uiState) {
            is Content -> WithdrawConfirmationContent(Modifier, uiState, onConfirmClick)
            is WithdrawSuccessEvent -> LaunchedEffect(uiState) { onWithdrawSuccess(uiState.amount) }
        }
    }
}
