/*
 * Draws one page of a pager of notification campaigns as a rounded card with an optional icon, a
 * title, a message and, for dismissable campaigns, a close button. Tapping the card passes the
 * campaign and the whole UI state to onItemAction, while the close button passes only the campaign
 * to onDismiss. All pages read and raise one shared minimum height in pagerState, so pages grow to
 * the tallest page measured so far. Background color and icon come from private helpers that fall
 * back to a default color or to no icon.
 */
package app.campaign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeFonts
import com.pritatec.notifications.campaign.NotificationCampaignItem
import notification.NotificationUiState
import timber.log.Timber

@Composable
internal fun PagerScope.NotificationCampaignPage(
    page: Int,
    campaignList: NotificationUiState,
    onItemAction: (NotificationCampaignItem, NotificationUiState) -> Unit,
    layoutProvider: Density,
    pagerState: MutableState<Dp>,
    onDismiss: (NotificationCampaignItem) -> Unit,
) {
    // page must be a valid index into campaignList.campaignList, or the lookup throws
    // IndexOutOfBoundsException.
    val campaign = campaignList.campaignList[page]
    // Clip comes before clickable, so the tap ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .heightIn(min = pagerState.value)
            .fillMaxWidth()
            .background(
                color = campaign.backgroundColor(),
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                onClick = {
                    onItemAction.invoke(
                        campaign,
                        campaignList
                    )
                }
            )
            // Keeps every page as tall as the tallest page measured so far
            .onGloballyPositioned { coordinates ->
                val height = with(layoutProvider) { coordinates.size.height.toDp() }
                // The value only ever rises, so a shorter page never shrinks it. Example: pages
                // measured at 120dp and then 90dp leave it at 120dp, and the 90dp page is then
                // drawn 120dp tall. Writing only on a real increase also stops each layout pass
                // from writing the state again.
                if (height > pagerState.value) {
                    pagerState.value = height
                }
            }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            Spacer(modifier = Modifier.height(height = 16.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.width(width = 16.dp))
                // This spacer has no width and only gives the row a minimum height of 24dp,
                // matching the icon, even when no icon is shown.
                Spacer(modifier = Modifier.height(height = 24.dp))

                val icon = campaign.iconPainter()
                // The icon and its 8dp gap are left out together when the campaign has no icon
                // resource.
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp),
                        tint = colorResource(id = R.color.campaign_icon_tint)
                    )

                    Spacer(modifier = Modifier.width(width = 8.dp))
                }
                // An end padding of 48dp keeps the text 8dp clear of the close button, whose 24dp
                // icon sits 16dp in from the card's top end.
                Text(
                    text = campaign.title,
                    modifier = Modifier
                        .padding(
                            end = if (campaign.dismissable) 48.dp else 16.dp
                        )
                        .testTag(tag = "campaignTitle"),
                    color = colorResource(id = R.color.global_foreground_main),
                    style = ThemeFonts.getBody12xMedium(),
                )
            }

            Text(
                text = campaign.message,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = if (campaign.dismissable) 48.dp else 16.dp
                    )
                    .testTag(tag = "campaignMessage"),
                color = colorResource(id = R.color.global_foreground_main),
                style = ThemeFonts.getActionButtonText14xMedium(),
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
        }

        // The button is declared after the Column, so it is drawn above the text and gets taps
        // before the card's clickable does.
        if (campaign.dismissable) {
            IconButton(
                onClick = { onDismiss.invoke(campaign) },
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(
                        all = 16.dp,
                    )
                    .size(24.dp)
                    .testTag(tag = "campaignClose"),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                )
            }
        }
    }
}

// Falls back to the default background when the campaign color cannot be parsed
@Composable
private fun NotificationCampaignItem.backgroundColor(): Color {
    val defaultColor = colorResource(id = R.color.campaign_background)
    // A null colorHex uses the default without logging anything.
    val hex = colorHex ?: return defaultColor
    return try {
        // parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known color name. Anything
        // else, such as "FF0000" without "#", throws, is logged, and falls back to the default.
        Color(android.graphics.Color.parseColor(hex))
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Cannot parse color=\"$hex\"")
        defaultColor
    }
}

/**
 * A resource id of 0 or below means no icon, so no painter is loaded.
 */
@Composable
private fun NotificationCampaignItem.iconPainter(): Painter? =
    iconRes.takeIf { it > 0 }?.let { painterResource(id = it) }
