package deposit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment

/**
 * The deposit dialog's screen (DepositDialogContent2): the deposit verification view model's state,
 * collected on each composition, drawn by DepositDialogContent without extra padding.
 */
@Composable
fun DepositDialogScreen(fragment: DepositDialogFragment) {
    val state by fragment.viewModelDelegate.value.state.collectAsState()
    DepositDialogContent(fragment, state, PaddingValues(0.dp))
}
