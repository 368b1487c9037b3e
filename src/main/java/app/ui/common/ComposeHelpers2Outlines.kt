package app.ui.common

// Moved aside from ComposeHelpers2.kt, and not in the build: the congratulations screen, which nothing
// calls, hands on to a titled screen (showTitledScreen with a UiAction caption) that the tree holds
// only as de.showTitledScreen, itself waiting on its ScreenContent and ScreenVariant.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object ComposeHelpers2Outlines {
        @Composable
        public fun ConfirmationDialog(
            modifier: Modifier = Modifier,
            onButtonClick: () -> Unit,
            onBackClick: () -> Unit
        ) {
            val title = stringResource(R.string.congratulations_title)
            val message = stringResource(R.string.congratulations_text)
            val buttonText = stringResource(R.string.button_caps_done)

            showTitledScreen(
                title = title,
                subTitle = message,
                buttonText = buttonText,
                captionRes = UiAction.TEXT,
                onButtonClick = onButtonClick,
                onBackClick = onBackClick
            )
        }

}
