package account

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.startActivitySafely
import app.ui.components.PrimaryButton
import designsystem.AppColors
import designsystem.AppTypography

/** The account removal screen's content, for the callers that reach it through this holder's name. */
object AccountRemovalContent {

    /** A title, a text that the account has to be removed, and the button that goes on with it. */
    @Composable
    fun AccountRemoval(modifier: Modifier = Modifier, onRemove: () -> Unit) {
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
            Text(text = stringResource(R.string.account_removal_title), style = AppTypography.title)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.account_removal_text),
                style = AppTypography.body,
                color = AppColors.textSecondary,
            )
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(
                text = stringResource(R.string.account_removal_remove),
                onClick = onRemove,
                testTag = "remove_account",
            )
        }
    }

    /** Opens the web page whose address is the string [urlRes] (the overdue screen's "learn more"). */
    @JvmStatic
    fun openLink(context: Context, urlRes: Int) =
        context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes))))
}
