/*
 * Draws one section of the dashboard list from a DashboardContent, and the integer variant chooses
 * the section: 0 shows the scheduled orders, 1 shows the invested and total-return summary with an
 * invest button, and any other value shows the invested items. Content is an extension on
 * LazyItemScope, so it is called from inside a lazy list item. This class handles no user actions
 * itself; each action calls the matching DashboardClicks handler with data taken from the content.
 */
package com.pritatec.estate.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton as NormalButton
import com.pritatec.estate.R
import designsystem.AppTypography.body as bodyTextStyle
import designsystem.AppTypography.headline as headlineTextStyle
import designsystem.AppTypography.bodySmall as labelTextStyle
import app.ui.theme.ThemeColorRoles as ThemeColors

// One dashboard list item; the variant selects which section is drawn
internal class DashboardItemContent(
        val variant: Int,
        val clicks: DashboardClicks,
        val content: DashboardContent,
) {

    /**
     * Without an explicit variant, the item draws the summary section (variant 1).
     */
    constructor(clicks: DashboardClicks, content: DashboardContent) : this(1, clicks, content)

    /**
     * This reads content and clicks, which are both val, on every recomposition, so showing new
     * state needs a new DashboardItemContent.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Any variant other than 0 or 1, including negative values, reaches the else branch.
        when(variant)
        {
            0 ->
            {
                // When there are no scheduled orders, variant 0 emits nothing for this item.
                if (content.scheduled.orders.isNotEmpty())
                {
                    // The cancel and info actions are passed straight through, and this section
                    // attaches no handlers of its own.
                    ScheduledOrdersContent(
                            state = content.scheduled,
                            onCancelClick = clicks.onCancelClick,
                            onInfoClick = clicks.onInfoClick,
                    )
                }
            }

            1 ->
            {
                // The top row of the summary puts the invested total on the left and the coin
                // badge on the right, spaced with SpaceEvenly across the padded width.
                Row(
                        modifier = Modifier
                                .fillMaxWidth()

                                .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly)
                {
                    Column(
                            modifier =
                                    Modifier
                                            .padding(vertical = 8.dp)
                    )
                    {
                        Text(
                                text = stringResource(R.string.dashboard_card_app_title_invested),
                                modifier = Modifier.padding(),
                                color = ThemeColors.getLinkColor(),
                                style = labelTextStyle
                        )

                        // The total is shown as given, because formatting and currency come
                        // ready-made in the content.
                        Text(
                                text = content.totalInvested,
                                style = headlineTextStyle
                        )
                    }

                    // The background is applied before the padding, so the tinted rounded square
                    // covers the full 64dp. The 16dp padding then leaves 64 - 2 × 16 = 32dp
                    // inside, which is exactly the image size. Alignment.Bottom lines the badge up
                    // with the bottom of the invested column.
                    Box(
                            modifier = Modifier
                                    .size(64.dp)
                                    .align(Alignment.Bottom)

                                    .background(
                                            color = ThemeColors.getTertiaryColor(),

                                            shape = RoundedCornerShape(16.dp)
                                    )
                                    .padding(16.dp))
                    {
                        Image(
                                painter = painterResource(R.drawable.ic_twocoins),
                                contentDescription = "",
                                modifier = Modifier
                                        .size(32.dp)
                                        .align(Alignment.Center),

                                colorFilter = ColorFilter.tint(ThemeColors.getSuccessColor())
                        )
                    }
                }
                // The tap target is the whole total-return block, not only the forward icon, and a
                // tap sends profitBreakdownArgs to the breakdown handler.
                Column(
                        modifier = Modifier
                                .padding(vertical = 8.dp)

                                .padding(horizontal = 16.dp)

                                .clickable { clicks.onTotalReturnButtonClick(content.profitBreakdownArgs) },
                )
                {

                    Text(
                            text = stringResource(R.string.dashboard_card_app_title_total_return),
                            modifier = Modifier.padding(),
                            color = ThemeColors.getLinkColor(),
                            style = labelTextStyle
                    )

                    Row()
                    {
                        Text(
                                text = content.totalReturn,
                                style = bodyTextStyle
                        )
                        // The arrow sits to the right of the amount in the same Row, so it stays
                        // inside the clickable area.
                        Icon(
                            painter = painterResource(R.drawable.ic_forward),
                            contentDescription = "forwardIcon",
                            tint = ThemeColors.getWarningColor(),
                        )

                    }
                }



                // The button sends investArgs unchanged, and testTag lets UI tests find it by the
                // handle investButton.
                NormalButton(
                        text = stringResource(R.string.dashboard_card_app_action_invest),
                        onClick = { clicks.onInvestButtonClick(content.investArgs) },
                        modifier = Modifier
                                .padding(8.dp),

                        testTag = "investButton",
                )
            }

            else ->
            {
                // As with variant 0, this whole section is skipped when there are no investments,
                // so the heading never shows above an empty list.
                if (content.invested.investments.isNotEmpty())
                {
                    // A 16dp gap separates the heading from whatever comes before this item.
                    Spacer(
                            modifier = Modifier
                                    .size(16.dp)
                    )
                    Text(
                            text = stringResource(R.string.screen_title_invested_items),
                            modifier = Modifier
                                    .padding()
                                    .padding(horizontal = 16.dp),
                            style = TextStyle(
                                    color = ThemeColors.getTitleColor(),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    lineHeight = 24.sp
                            )
                    )
                    // The handler takes an Investment, and InvestedItemsContent decides when to
                    // call it.
                    InvestedItemsContent(
                            state = content.invested,
                            onInvestedItemClick = clicks.onInvestedItemClick,
                            )
                }
            }
        }
    }
}
