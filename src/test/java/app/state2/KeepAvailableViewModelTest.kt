package app.state2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.account.api.AccountDataSource
import app.amount.AmountPresenter
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.session.LoggedInBackend
import app.ui.keepavailable.FragmentKeepAvailableBinding
import com.pritatec.core.ui.button.AppButton
import com.pritatec.data.common.model.Currency
import com.pritatec.money.keep.available.ui.KeepAvailableFragment
import config.AppConfig
import delay.InputDelay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.AccountApiClient
import profile.ProfileSource
import java.text.NumberFormat
import java.util.Locale

/**
 * The keep-available sheet's error path: an amount above the balance, sent by the sheet's submit button, is refused
 * by the backend stand-in, which shakes the input (failedTrigger) and lets the user type again.
 */
@RunWith(RobolectricTestRunner::class)
class KeepAvailableViewModelTest {
    private val backend = LoggedInBackend("keep-available-test")

    @After
    fun stop() {
        DataBindingUtil.setDefaultComponent(null)
        backend.server.stop()
    }

    /** The submit button's inner button, which the button frame hands its click listener to. */
    private fun View.innerButton(): View? =
        if (this is AppButton) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).innerButton() } }

    @Test
    fun anAmountAboveTheBalanceIsRefused() {
        backend.signIn("ann@example.com", 100.0)
        val account = backend.server.state.users.values.first().account()
        val money = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        // As App does: layouts inflated without a component get the app's.
        DataBindingUtil.setDefaultComponent(di.DataBindingComponent(money, AppConfig(backend.strings)))
        val viewModel = KeepAvailableViewModel(backend.schedulers,
            AccountDataSource(AccountApiClient(backend.retrofit.create(ProfileSource::class.java), backend.requests), backend.session, backend.errorMapper()),
            AmountPresenter(backend.strings), StrategyLazyHolder(), Currency(0.0, "EUR"), account.id, money, InputDelay())
        val context = ContextThemeWrapper(backend.context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = FragmentKeepAvailableBinding.inflate(LayoutInflater.from(context), null, false)
        binding.mFragment = KeepAvailableFragment()
        binding.mViewModel = viewModel
        // Bindings are applied now, so the view model's state and handlers are on the views before
        // the click.
        binding.executePendingBindings()
        // innerButton searches depth first and returns the first AppButton it meets; !! fails the
        // test if the layout has none.
        val submit = binding.submitButton.innerButton()!!
        val kept = viewModel.successTrigger.test()
        val refused = viewModel.failedTrigger.test()

        // 400 is above the 100 EUR deposited by signIn.
        viewModel.inputCurrencyUseCase.onAmountChanged("400")
        submit.performClick()
        // Waits up to 500 × 20 ms, about 10 s, for the refusal; the loop stops sleeping as soon as
        // one value has arrived.
        repeat(500) { if (refused.values().isEmpty()) Thread.sleep(20) }
        refused.assertValueCount(1)
        kept.assertNoValues()
        // Nothing was kept uninvested, so the refused amount was not applied.
        assertEquals(0.0, account.keepUninvested, 0.001)
        assertTrue(viewModel.state.inputEnabled.get())
    }
}
