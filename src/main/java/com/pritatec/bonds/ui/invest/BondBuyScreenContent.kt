package com.pritatec.bonds.ui.invest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.pritatec.base.ui.components.LabelInfoValue
import com.pritatec.base.ui.components.PritatecTopBar
import com.pritatec.base.ui.components.PrimaryButton
import com.pritatec.base.ui.semantics.Action
import com.pritatec.base.ui.theme.CommonShapes
import com.pritatec.base.ui.theme.PritatecTheme
import com.pritatec.bonds.R
import com.product.invest.ui.InvestScreenLayout
import ui.info.InfoModel
import productinvest.CommissionProductInputVm

@Composable
internal fun BondBuyScreenContent(
    viewModel: BondBuyViewModel,
    inputViewModel: CommissionProductInputVm,
    onInputChanged: (String) -> Unit,
    onContinue: (String) -> Unit,
    onInfoClick: (InfoModel) -> Unit,
    onBack: () -> Any?,
) {
    // Recomposes each time BondBuyActions pushes a new buildState result into mutableState.
    val uiState by viewModel.uiState.collectAsState()

    PritatecTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = CommonShapes.TopSheet(),
            color = PritatecTheme.colors.backgroundDefault
        ) {
            // Only the navigation-bar insets are applied, which keeps the content above the system
            // navigation bar.
            Scaffold(
                contentWindowInsets = WindowInsets.navigationBars,
                topBar = {
                    PritatecTopBar(
                        navigationIcon = {
                            IconButton(
                                modifier = Modifier.semantics {
                                    // The button carries the go-back description. The icon's own
                                    // description is null, so it is announced once.
                                    contentDescription = Action.GoBack.value
                                },
                                content = {
                                    Icon(
                                        painter = painterResource(id = com.pritatec.base.R.drawable.ic_arrow_left_24),
                                        contentDescription = null
                                    )
                                },
                                onClick = {
                                    onBack()
                                }
                            )
                        }
                    )
                },
            ) { paddings ->
                InvestScreenLayout(
                    modifier = Modifier.padding(paddings),
                    inputViewModel = inputViewModel,
                    onInputChanged = {
                        onInputChanged(it)
                    }
                ) { input ->
                    if (uiState.accruedInterest != null && uiState.premiumOrDiscount != null) {
                        Spacer(Modifier.height(PritatecTheme.spacing.large))
                        LabelInfoValue(
                            modifier = Modifier.fillMaxWidth(),
                            labelInfoValueState = uiState.accruedInterest!!,
                            onInfoClick = { onInfoClick(it) }
                        )
                        Spacer(Modifier.height(PritatecTheme.spacing.medium))
                        LabelInfoValue(
                            modifier = Modifier.fillMaxWidth(),
                            labelInfoValueState = uiState.premiumOrDiscount!!,
                            onInfoClick = { onInfoClick(it) }
                        )
                    }
                    Spacer(Modifier.height(PritatecTheme.spacing.large))
                    PrimaryButton(
                        text = stringResource(R.string.action_title_continue),
                        enabled = (input.toDoubleOrNull() ?: 0.0) > 0.0,
                        loading = false,
                        onClick = {
                            onContinue(input)
                        }
                    )
                }
            }
        }
    }
}
