/*
 * Draws the rebalancing choice as a vertical list: a title, then one row per BuyActions entry. The
 * composable keeps no state of its own. The caller owns the selected value and must pass back what
 * onSelect gives it, or the radio buttons will not move.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pritatec.etfs.R
import com.pritatec.etfs.ui.invest.buy.BuyActions

/**
 * The ETF buy's rebalancing choice: a title over one row per option (its label and a radio button
 * marking [selected]); tapping a row hands its option to [onSelect].
 */
@Composable
fun BuyStatusSelector(selected: BuyActions, onSelect: (BuyActions) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(
            text = stringResource(R.string.etfs_dynamic_rebalancing_title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // Rows follow BuyActions.entries in declaration order, so a new enum entry adds a row, and
        // its labelRes supplies the row's text.
        BuyActions.entries.forEach { option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(option.labelRes), modifier = Modifier.weight(1f))
                // The row's click and the radio button's own click both call onSelect with the
                // same option, so tapping either one selects it. Tapping the option that is
                // already selected calls onSelect again.
                RadioButton(selected = option == selected, onClick = { onSelect(option) })
            }
        }
    }
}
