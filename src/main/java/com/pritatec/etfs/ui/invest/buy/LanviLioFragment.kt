/*
 * Hosts the ETF buy screen as a Compose dialog fragment and serves as the LanviLioListener for the
 * rebalancing option sheet. The view model is built on first use through LanviLioActionHandler,
 * and the screen body is drawn by LanviLioScreenContent. The chosen BuyActions sits in Compose
 * state, so views that read it redraw when onChanged stores a new value. Content draws the row
 * that shows that option and runs the given click action.
 */
package com.pritatec.etfs.ui.invest.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.common.HorizontalDivider as ListDivider
import common.bodyTextStyle
import app.compose.DepositViewModel
import testing.testId as tag
import theme.iconTintColor as iconTint
import theme.primaryTextColor

class LanviLioFragment : BaseDialogFragment2(
    "etf_buy_screen",
    SlideDirection.RIGHT
), LanviLioListener {

    /**
     * The factory defers to LanviLioActionHandler action 0, which builds the view model from the
     * navigation args. viewModels reuses an existing instance for this fragment, so the factory
     * runs only when none is stored yet.
     */
    val viewModel: DepositViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The handler returns Any?, so its result is cast unchecked to the requested type; a
             * wrong type fails only later, where the view model is used.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LanviLioActionHandler(0, this@LanviLioFragment).invoke() as T
        }
    }

    /**
     * Read by both handlers; navArgs throws if the fragment has no arguments.
     */
    val navArgs: LanviLioFragmentArgs by navArgs()
    /**
     * Starts at Smart, the same default the sheet falls back to; as a plain field it resets to
     * Smart when the fragment is recreated.
     */
    val selectedOption = mutableStateOf(BuyActions.Smart)

    override fun onChanged(selectedType: BuyActions) {
        selectedOption.value = selectedType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LanviLioScreenContent(this@LanviLioFragment)
            }
        }
    }

    @Composable
    fun Content(selectedType: BuyActions, onClick: () -> Unit) {
        Spacer(Modifier.size(16.dp))
        ListDivider(startPadding = 16.dp, endPadding = 16.dp)
        // clickable comes before padding, so the padded area is part of the tap target.
        Row(
            modifier = Modifier.clickable { onClick() }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2132017714),
                modifier = Modifier.tag(""),
                color = primaryTextColor(),
                style = bodyTextStyle()
            )
            // Takes up the free width, pushing the option label and icon to the end of the row.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(selectedType.labelRes),
                color = primaryTextColor(),
                style = bodyTextStyle()
            )
            Spacer(Modifier.size(4.dp))
            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(2131230944),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint()
            )
        }
    }
}
