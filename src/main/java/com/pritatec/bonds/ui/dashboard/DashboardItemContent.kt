/*
 * Adds the dashboard's three lazy list items: a summary with total invested, total return and an
 * invest button, then scheduled orders, then invested bonds. All text comes from the
 * DashboardContent state, and every click is routed to a DashboardClicks handler, so this code
 * keeps no state of its own. The last two items are always added but draw nothing when their lists
 * are empty.
 */
package com.pritatec.bonds.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import com.pritatec.bonds.R
import designsystem.AppTypography.body as bodyStyle
import designsystem.AppTypography.headline as headlineStyle
import designsystem.AppTypography.bodySmall as labelStyle
import theme.forwardIconTint
import theme.iconBackground
import theme.iconTint
import theme.textSecondary

/**
 * Must be called inside a lazy list's content lambda. It adds exactly three items with no keys, so
 * each item is identified by its position.
 */
fun LazyListScope.dashboardItems(
    handlers: DashboardClicks,
    state: DashboardContent,
) {
    // Summary Section
    item {
        // SpaceBetween puts the label column at the start and the icon box at the end of the
        // full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(
                    text = stringResource(2132018861),
                    color = textSecondary,
                    style = labelStyle,
                )
                Text(
                    text = state.totalInvested,
                    style = headlineStyle,
                )
            }
            // align(Alignment.Bottom) pins the box to the bottom of the row. The fixed 64dp height
            // minus 16dp of padding on each side leaves 32dp inside, which matches the image's
            // height.
            Box(
                modifier = Modifier
                    .height(64.dp)
                    .align(Alignment.Bottom)
                    .background(iconBackground, RoundedCornerShape(16.dp))
                    .padding(16.dp),
            ) {
                Image(
                    painter = painterResource(2131230954),
                    contentDescription = "",
                    modifier = Modifier
                        .height(32.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(iconTint),
                )
            }
        }

        // Because padding comes before clickable, the tappable area excludes the padding. A tap
        // passes state.profitBreakdownArgs to the handler.
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
                .clickable { handlers.onTotalReturnButtonClick(state.profitBreakdownArgs) },
        ) {
            Text(
                text = stringResource(2132018904),
                modifier = Modifier.padding(),
                color = textSecondary,
                style = labelStyle,
            )
            // The return value and the forward icon sit side by side inside the clickable column.
            Row {
                Text(
                    text = state.totalReturn,
                    style = bodyStyle,
                )
                Icon(
                    painter = painterResource(2131230944),
                    contentDescription = "forwardIcon",
                    tint = forwardIconTint,
                )
            }
        }

        // The testTag lets UI tests find this button. A press calls the invest handler with no
        // arguments.
        PrimaryButton(
            modifier = Modifier.padding(8.dp),
            text = stringResource(2132018916),
            onClick = { handlers.onInvestButtonClick() },
            testTag = "investButton",
        )
    }

    // Scheduled Bonds Section
    item {
        // The item is added even when the check fails, so it still takes a position in the list
        // and stays empty.
        if (state.scheduled.orders.isNotEmpty()) {
            // The handler lambdas are passed through unchanged, so cancel and info clicks reach
            // DashboardClicks directly.
            ScheduledBondsScreen(
                scheduledBonds = state.scheduled,
                onCancelClick = handlers.onCancelClick,
                onInfoClick = handlers.onInfoClick,
            )
        }
    }

    // Invested Bonds Section
    item {
        // The spacer, the title and the section are drawn only when there is at least one
        // investment.
        if (state.invested.investments.isNotEmpty()) {

            Spacer(modifier = Modifier.height(16.dp))

            // Display the title
            Text(
                text = stringResource(R.string.invested),
                modifier = Modifier
                    .padding()
                    .padding(horizontal = 16.dp),
                style = TextStyle(
                    color = textSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp,
                )
            )

            // Receives the whole invested object, not just its investments list. Item clicks go to
            // onInvestedBondClick, and info clicks share the same handler as the scheduled
            // section.
            BondDetailsSection(
                items = state.invested,
                onItemClick = handlers.onInvestedBondClick,
                onInfoClick = handlers.onInfoClick,
            )
        }
    }
}
