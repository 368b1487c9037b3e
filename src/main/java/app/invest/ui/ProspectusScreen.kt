/*
 * Renders the prospectus sheet from a ProspectusState and hands every tap back through the
 * callbacks or retryClicks rather than acting on it. Apart from the content's scroll position, it
 * keeps no state of its own. An ErrorState shows the full-screen spinner while it is retrying and
 * the error screen otherwise.
 */
package app.invest.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.prospectus.ErrorState
import app.prospectus.ProspectusContent
import app.prospectus.ProspectusDocument
import app.prospectus.ProspectusState
import app.ui.common.UiComponents
import app.ui.components.PrimaryButton
import com.pritatec.docs.ui.prospectus.ProspectusArgs
import components.FullScreenLoading
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The prospectus sheet: the loaded sections with their documents (a tap opens one), a confirm
 * button, and a cancel button when the sheet is part of a cancellable flow ([ProspectusArgs.cancelFlow]).
 * A failed load shows the error screen, whose button emits on [retryClicks]; loading shows the spinner.
 */
@Composable
fun renderProspectusScreen(
    args: ProspectusArgs,
    state: ProspectusState,
    onOpenDocument: (ProspectusDocument) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    retryClicks: PublishSubject<Unit>,
) {
    when (state) {
        is ProspectusContent -> Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp)
        ) {
            Text(text = stringResource(R.string.docs_base_prospectus_title), style = UiComponents.titleTextStyle())
            // Every section, including the first, is preceded by a 16dp spacer. This also
            // separates the first section from the title.
            state.items.forEach { section ->
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = section.title, style = UiComponents.subtitleTextStyle())
                // Documents keep the order of section.docs. clickable comes before the vertical
                // padding, so the whole 12dp-padded row is the tap target.
                section.docs.forEach { document ->
                    Text(
                        text = document.name,
                        style = UiComponents.regularTextStyle(),
                        modifier = Modifier.fillMaxWidth().clickable { onOpenDocument(document) }.padding(vertical = 12.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(text = stringResource(R.string.okay), onClick = onConfirm, testTag = "confirmButton")
            // The confirm button is always shown. Cancel is added below it only when
            // args.cancelFlow is true.
            if (args.cancelFlow) {
                Spacer(modifier = Modifier.height(8.dp))
                PrimaryButton(text = stringResource(R.string.cancel), onClick = onCancel, testTag = "cancelButton")
            }
        }
        is ErrorState -> if (state.retrying) {
            // While a retry runs, the error screen and its try-again button are not shown, so a
            // new retry cannot be emitted until retrying is false again.
            FullScreenLoading(Modifier.fillMaxWidth().height(240.dp))
        } else {
            UiComponents.ErrorScreen(onTryAgainClick = { retryClicks.onNext(Unit) })
        }
        else -> FullScreenLoading(Modifier.fillMaxWidth().height(240.dp))
    }
}
