/*
 * Renders one schedule row as a padded column with 4 dp between lines. A header row puts the date
 * at the start and the status at the end, then PaymentValue draws five label-value lines:
 * principal, interest, total, received amount and received date. Each value is drawn as the string
 * the PaymentRow holds, with no formatting here.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.estate.schedule.PaymentRow
import designsystem.AppTypography

/**
 * One row of a real-estate payment schedule (missing from the sources; written from PaymentItemLambda and
 * PaymentScheduleMapper): the payment date and status on top, then the amounts and the receipt, label by value.
 */
@Composable
fun renderPaymentDetails(modifier: Modifier, item: PaymentRow) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = item.date, style = AppTypography.body)
            Text(text = item.status, style = AppTypography.body)
        }
        PaymentValue(stringResource(R.string.payment_schedule_principal), item.principal)
        PaymentValue(stringResource(R.string.payment_schedule_interest), item.interest)
        PaymentValue(stringResource(R.string.payment_schedule_total), item.total)
        PaymentValue(stringResource(R.string.payment_schedule_received), item.paymentReceived)
        PaymentValue(stringResource(R.string.payment_schedule_received_date), item.paymentDate)
    }
}

/**
 * SpaceBetween spreads the two texts over the full width, so each label sits at the row's start
 * and its value at the end. The header row above lays out date and status the same way.
 */
@Composable
private fun PaymentValue(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, style = AppTypography.body)
        Text(text = value, style = AppTypography.body)
    }
}
