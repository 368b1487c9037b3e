/*
 * Maps the funds tab state to UI: a full-screen loader, an error view with retry, or one
 * navigation to either the funds pager or the verification flow. Navigation runs inside
 * LaunchedEffect keyed on the flow, so recomposing with an equal flow does not navigate again.
 */
package com.pritatec.money.ui

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.pritatec.core.navigation.tabs.Tab
import app.ui.common.InvestUiUtils
import components.FullScreenLoading
import androidx.navigation.findNavController
import app.ui.common.navigateSafely as navigateSafe
import errors.ErrorStyle

/**
 * Bundle key from which the initial money tab is read.
 */
private const val KEY_MONEY_TAB = "KEY_MONEY_TAB"

@Composable
internal fun FundsTabScreenContent(
    composeView: ComposeView,
    fragment: FundsTabFragment,
    viewModelState: State<FundsTabEvent>,
    padding: PaddingValues,
) {
    when (val model = viewModelState.value) {
        is FundsTabDismissEvent -> FullScreenLoading(modifier = Modifier.fillMaxSize())
        is ContentState -> {
            // Only these two content cases are handled; any other content value renders nothing
            // here.
            when (val flow = model.flow) {
                FundsCompletedEvent.INSTANCE -> {
                    // The tab to open comes from the fragment arguments, deposit by default.
                    val extractMoney = fragment.arguments?.let {
                        // From Android 13 the typed overload is used. Older versions use the
                        // untyped call with a safe cast, so a value of the wrong type becomes null
                        // and falls back to DEPOSIT.
                        val moneyTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable(KEY_MONEY_TAB, Tab.Money::class.java)
                        } else {
                            it.getParcelable<Parcelable>(KEY_MONEY_TAB) as? Tab.Money
                        }
                        moneyTab ?: Tab.Money.DEPOSIT
                    } ?: Tab.Money.DEPOSIT
                    // FundsCompletedEvent.INSTANCE is always the same object, so later
                    // recompositions keep the same key and do not navigate again.
                    LaunchedEffect(flow) {
                        composeView
                            .findNavController()
                            .navigateSafe(FundsTabFragmentDirections.actionFundsTabToFunds(FundsArgs(moneyTab = extractMoney)))
                    }
                }
                is VerificationFlow -> {
                    // A new VerificationFlow with different args changes the key and triggers
                    // navigation again. The args are passed through unchanged.
                    LaunchedEffect(flow) {
                        composeView
                            .findNavController()
                            .navigateSafe(FundsTabFragmentDirections.actionFundsTabToVerificationFlow(flow.args))
                    }
                }
            }
        }
        is ErrorState -> {
            // Clicks go to the view model's retry subject, which resubscribes to the load.
            InvestUiUtils.ErrorState(
                ErrorStyle.DEFAULT,
                modifier = Modifier.fillMaxSize().padding(padding),
                tryAgainClicks = model.tryAgainClicks,
                retrying = model.retrying,
            )
        }
    }
}
