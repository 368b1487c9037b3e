// Moved aside from UiHelpers.kt (package de), unchanged, and not in the build: showTitledScreen (the congratulations
// screen's scaffold over ScreenVariant, ToolbarContent and ScreenContent, which exist nowhere; its callers are the
// moved-aside ComposeHelpers2Outlines and the unbuilt DualComposableLambda) and toFuture (AndroidX concurrent's
// CallbackToFutureAdapter.getFuture under R8 names; nothing calls it). From DepositCardUiHelpers.kt: the other card
// screen version's showAddress (its infoSection/formSection views and launchCountryPickerWithArgs exist nowhere; the
// built DepositCardFragment shows the address itself).

package de

import androidx.compose.foundation.layout.WindowInsets
import androidx.core.view.isVisible
import app.ui.R
import com.pritatec.money.ui.deposit.card.Address
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import common.rememberToolbarScrollState
import futures.CompleterFuture
import futures.ComposeCache
import futures.DelegateOwner
import screen.ScreenVariant
import theme.getSurfaceColor

@Composable
fun showTitledScreen(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    buttonText: String,
    variant: ScreenVariant,
    onCenterButtonClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val scrollBehavior = rememberToolbarScrollState()

    Scaffold(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { ToolbarContent(scrollBehavior = scrollBehavior, onBackClick = onBackClick) },
        containerColor = getSurfaceColor()) { _ ->
        ScreenContent(
            title = title,
            subTitle = subTitle,
            buttonText = buttonText,
            variant = variant,
            onCenterButtonClick = onCenterButtonClick
        )
    }
}

// Wraps a callback-based operation into a future; a failure while attaching fails the future.
fun toFuture(callable: DelegateOwner): CompleterFuture {
    val completer = Completer()
    // The future is attached to the completer before attachCompleter runs, so the callable can
    // complete it during that call.
    completer.resolvableFuture = ComposeCache()
    val future = CompleterFuture(completer)
    completer.future = future
    // The callable's class is the default tag, and a non-null value from attachCompleter replaces
    // it.
    completer.tag = callable.javaClass
    try {
        val tag = callable.attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
        }
    } catch (t: Exception) {
        // A failure while attaching is delivered through the returned future and is not rethrown.
        future.delegate.setException(t)
    }
    return future
}

private fun DepositCardFragment.showAddress(address: Address) {
    binding.apply {
        savedAddress = address
        // A blank country means no address is chosen yet, so the pay button and footer stay hidden
        // until one is picked.
        if (address.country.name.isBlank()) {
            infoSection.title.text = getString(R.string.screen_deposit_card_title)
            infoSection.message.text = getString(R.string.screen_deposit_card_message)
            depositCardPayBtn.isVisible = false
            formSection.depositCardFooterContainer.isVisible = false
        } else {
            val addressParts = listOf(
                address.city,
                address.street,
                address.postalCode,
                address.country.name,
            ).filterNot { it.isBlank() }

            infoSection.title.text = addressParts.joinToString(", ")
            infoSection.message.text = getString(R.string.screen_deposit_card_title_address)
            depositCardPayBtn.isVisible = true
            formSection.depositCardFooterContainer.isVisible = true
        }
        // The picker gets a copy of the address with city, street and postal code cleared, so only
        // the country carries over.
        infoSection.action.setOnClickListener {
            launchCountryPickerWithArgs(
                parentFragmentManager,
                address.copy(city = "", street = "", postalCode = "")
            )
        }
    }
}
