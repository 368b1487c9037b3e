/*
 * Shows the verification flow screen from the view model's state, collected as Compose state so
 * each new state recomposes it. A content state shows a title, a note and one button, all picked
 * by whether the step is the loan terms destination. An error state shows a spinner while
 * retrying, or else an error view. Any other state shows only a spinner.
 */
package app.verification.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.ErrorView
import app.ui.common.LoadingIndicator
import app.ui.components.PrimaryButton
import designsystem.AppColors
import designsystem.AppTypography
import errorview.ErrorViewStyle

/**
 * The verification flow screen: a spinner while the next step loads, the error with its retry, or
 * the next step with its button (the loan terms' confirm button, or one that opens the step).
 */
@Composable
fun VerificationFlowUi(viewModel: VerificationFlowViewModel, onLoanTermsConfirm: () -> Unit, onStep: (Any?) -> Any?) {
    val state by viewModel.state.collectAsState()
    // Keyed on both callbacks, so the click holder is rebuilt only when the caller passes new
    // ones, not on every state change.
    val clicks = remember(onLoanTermsConfirm, onStep) { VerificationClicks(onLoanTermsConfirm) { onStep(it) } }
    when (val current = state) {
        is ContentState -> Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Checked once per content state. A LoansTermsDestination step picks the loan-terms
            // title, note and confirm button; any other step picks the general texts and the
            // verify button.
            val loanTerms = current.step is LoansTermsDestination
            Text(
                stringResource(if (loanTerms) R.string.verification_flow_loan_terms_title else R.string.verification_flow_title),
                color = AppColors.textPrimary,
                style = AppTypography.title,
            )
            Text(
                stringResource(if (loanTerms) R.string.verification_flow_loan_terms_note else R.string.verification_flow_note),
                color = AppColors.textSecondary,
                style = AppTypography.body,
            )
            if (loanTerms) {
                PrimaryButton(stringResource(R.string.verification_flow_loan_terms_accept), clicks.onLoanTermsConfirmClick, "loanTermsConfirmButton")
            } else {
                // The lambda captures this state's step, so a click hands on the step that was on
                // screen.
                PrimaryButton(stringResource(R.string.verification_result_button_flow), { clicks.onVerifyIdentityClick(current.step) }, "verifyIdentityButton")
            }
        }
        is ErrorState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // While a retry runs, the spinner replaces the error view, so retry can't be pressed
            // again until the state changes.
            if (current.retrying) LoadingIndicator()
            else ErrorView(ErrorViewStyle.COMPACT, stringResource(R.string.verification_flow_error), { current.tryAgainClicks.onNext(Unit) }, Modifier)
        }
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
    }
}
