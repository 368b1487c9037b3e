package com.pritatec.bonds.ui.dashboard.breakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppTheme
import app.ui.common.DetailRow
import app.ui.common.bodyTextStyle
import com.pritatec.bonds.R
import designsystem.AppTypography
import testing.testId

/** The bonds screens' theme: the app theme on the theme's background, light as the other sheets. */
@Composable
internal fun PritatecBondsTheme(content: @Composable () -> Unit) {
    AppTheme(false) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            content()
        }
    }
}

/**
 * The profit breakdown of the bonds portfolio: a close button, the sheet's title, one row per part
 * of the profit (already formatted amounts of [breakdown]) and, under a divider, the total.
 */
@Composable
internal fun BondsProfitBreakdownScreen(
    breakdown: BondsProfitBreakdownArgs,
    actionSheetTitle: String,
    onClose: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        IconButton(onClick = onClose, modifier = Modifier.testId("closeButton")) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        Text(text = actionSheetTitle, style = AppTypography.title)
        val style = bodyTextStyle()
        DetailRow(stringResource(R.string.bonds_profit_breakdown_interest), breakdown.interest, "interest", style)
        DetailRow(stringResource(R.string.bonds_profit_breakdown_discount_income), breakdown.discountIncome, "discountIncome", style)
        DetailRow(stringResource(R.string.bonds_profit_breakdown_market_transactions), breakdown.marketTransactions, "marketTransactions", style)
        DetailRow(stringResource(R.string.bonds_profit_breakdown_market_fees), breakdown.marketFees, "marketFees", style)
        DetailRow(stringResource(R.string.bonds_profit_breakdown_withholding_tax), breakdown.withholdingTax, "withholdingTax", style)
        HorizontalDivider()
        DetailRow(stringResource(R.string.bonds_profit_breakdown_total), breakdown.totalAmount, "totalAmount", style)
    }
}
