/*
 * Renders the refer-a-friend sheet for a ReferralState and forwards gestures. Share, copy and
 * close go to callbacks, while pull-to-refresh and the error screen's retry go out on two
 * subjects. Whatever reacts to those subjects must supply the next state, because the sheet keeps
 * no state of its own.
 */
package com.pritatec.raf.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.functions.ErrorState
import app.functions.ReferralContent
import app.functions.ReferralState
import app.ui.common.UiComponents
import app.ui.components.PrimaryButton
import components.FullScreenLoading
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The refer-a-friend sheet: the user's referral link with share and copy buttons (a pull refreshes
 * it through [retryClicks], which marks the content refreshing), the error screen whose button emits
 * on [refreshClicks], and the spinner while loading.
 */
@Composable
fun ReferFriendScreen(
    state: ReferralState,
    onShare: (String) -> Unit,
    onCopy: (String) -> Unit,
    onClose: () -> Unit,
    refreshClicks: PublishSubject<Unit>,
    retryClicks: PublishSubject<Unit>,
) {
    // Content gets the link and buttons, the error state gets an error screen or a spinner, and
    // every other state gets the same fixed-height spinner.
    when (state) {
        is ReferralContent -> PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { retryClicks.onNext(Unit) },
        ) {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp)) {
                Text(text = stringResource(R.string.raf_title), style = UiComponents.titleTextStyle())
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = stringResource(R.string.raf_subtitle), style = UiComponents.regularTextStyle())
                Spacer(modifier = Modifier.height(16.dp))
                // Share and copy receive this same referLink string, so the buttons act on exactly
                // the text shown.
                Text(text = state.referLink, style = UiComponents.subtitleTextStyle())
                Spacer(modifier = Modifier.height(24.dp))
                PrimaryButton(text = stringResource(R.string.raf_share), onClick = { onShare(state.referLink) }, testTag = "shareButton")
                Spacer(modifier = Modifier.height(8.dp))
                PrimaryButton(text = stringResource(R.string.raf_copy), onClick = { onCopy(state.referLink) }, testTag = "copyButton")
                Spacer(modifier = Modifier.height(8.dp))
                // Close is a button in the content only; the error and loading states draw no
                // close control here.
                PrimaryButton(text = stringResource(R.string.raf_close), onClick = onClose, testTag = "closeButton")
            }
        }
        is ErrorState -> if (state.retrying) {
            // While a retry runs, the error screen gives way to the same 240dp loader as the
            // initial load, so the two look alike.
            FullScreenLoading(Modifier.fillMaxWidth().height(240.dp))
        } else {
            // The error screen's retry emits on refreshClicks, whereas the pull above emits on
            // retryClicks.
            UiComponents.ErrorScreen(onTryAgainClick = { refreshClicks.onNext(Unit) })
        }
        else -> FullScreenLoading(Modifier.fillMaxWidth().height(240.dp))
    }
}
