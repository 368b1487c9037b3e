package deposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.deposit.ui.DepositScreens
import com.pritatec.money.network.model.DepositMethodType
import com.pritatec.money.ui.deposit.manual.RetryError
import depositoptions.DepositOption
import deposit.ui.DepositMethodsState
import io.reactivex.rxjava3.subjects.PublishSubject
import testing.testId
import theme.AppColors
import theme.bodyStyle

/** Which deposit methods take the chosen currency: only the manual bank transfer, or several. */
enum class DepositOptionsMode { ManualOnly, MultipleOptions }

/**
 * The mode for [currency]: manual only when every method that takes it is the bank transfer (also when none
 * takes it), else multiple options.
 */
fun depositOptionsMode(uiState: DepositMethodsState.DepositContent, currency: String): DepositOptionsMode =
    if (uiState.optionDepositMethods.filter { it.currencyLimit.containsKey(currency) }
            .all { it.id == DepositMethodType.MANUAL_BANK_TRANSFER }
    ) DepositOptionsMode.ManualOnly else DepositOptionsMode.MultipleOptions

/** The note above the amount when several methods take the currency: the amount decides which ones fit. */
@Composable
fun multipleOptionsNotice() {
    Text(
        text = stringResource(R.string.deposit_multiple_options_notice),
        modifier = Modifier.fillMaxWidth().testId("multipleOptionsNotice"),
        color = AppColors.textSecondary(),
        style = bodyStyle(),
    )
}

/**
 * The deposit screen by state: a spinner before the first load and while a reload runs, the error with its
 * try-again button ([tryAgainClicks]) after a failed load, the "can't deposit" or "no method" message with the
 * contact link, or the amount and the methods; a pull down refreshes ([refreshSwipes]) what is shown.
 */
@Composable
fun depositScreenContent(
    uiState: DepositMethodsState,
    refreshSwipes: PublishSubject<Unit>,
    tryAgainClicks: PublishSubject<Unit>,
    onDepositMethodClick: (DepositOption) -> Unit,
    onContactUsClick: () -> Unit,
) {
    when (uiState) {
        is DepositMethodsState.DepositContent -> PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = { refreshSwipes.onNext(Unit) },
        ) {
            DepositScreens.depositMethodsScreen(Modifier, uiState, onDepositMethodClick)
        }
        is DepositMethodsState.Unauthorized -> PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = { refreshSwipes.onNext(Unit) },
        ) {
            depositMessage(stringResource(R.string.deposit_unauthorized), onContactUsClick)
        }
        is DepositMethodsState.Empty -> PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = { refreshSwipes.onNext(Unit) },
        ) {
            depositMessage(stringResource(R.string.deposit_no_methods), onContactUsClick)
        }
        // A failed load (Progress(false)) shows the error; Progress(true) is the reload it started.
        is DepositMethodsState.Progress -> Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RetryError(uiState.isRefreshing) { tryAgainClicks.onNext(Unit) }
        }
        DepositMethodsState.Init -> CircularProgressIndicator(modifier = Modifier.padding(16.dp).testId("loading"))
    }
}

@Composable
private fun depositMessage(message: String, onContactUsClick: () -> Unit) {
    // Scrollable, so that a pull down reaches the refresh box around it.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = message, style = bodyStyle())
        TextButton(onClick = onContactUsClick, modifier = Modifier.testId("contactUsButton")) {
            Text(text = stringResource(R.string.deposit_contact_us))
        }
    }
}
