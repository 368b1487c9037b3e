/*
 * Renders the deposit methods screen in a Robolectric activity and drives it through its semantics
 * tree, without a compose test rule. It finds nodes by their text and their actions and invokes
 * the click and set-text actions directly. A first card tap with no amount must pick nothing and
 * show the amount prompt. After 100 is typed, a second tap must pick a card option carrying 100 in
 * the screen's only currency.
 */
package app.deposit.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.pritatec.data.common.model.Currency
import com.pritatec.money.network.model.CurrencyLimit
import com.pritatec.money.network.model.DepositMethod
import com.pritatec.money.network.model.DepositMethodType
import deposit.ui.DepositMethodsState
import depositoptions.CardDepositOption
import depositoptions.DepositOption
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The deposit methods job: a method tap asks for an amount first, then opens the method with amount and currency. */
@RunWith(RobolectricTestRunner::class)
class DepositScreensTest {

    /**
     * Depth-first, each node before its children. A clickable nested inside another therefore
     * comes later in the list, which the last call in tapCard relies on.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Gathers every Text semantics value in the subtree. orEmpty makes nodes without text add
     * nothing.
     */
    private fun SemanticsNode.texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun aCardTapWithoutAmountShowsTheErrorAndWithAnAmountOpensTheCardDeposit() {
        val picked = mutableListOf<DepositOption>()
        // Both methods share this single limit entry, and EUR is also the only currency offered
        // below.
        val limits = mapOf("EUR" to CurrencyLimit(10, 1000, "From 10", "Up to 1000"))
        val state = DepositMethodsState.DepositContent(
            false,
            listOf(DepositMethod(DepositMethodType.CREDIT_CARD, limits), DepositMethod(DepositMethodType.MANUAL_BANK_TRANSFER, limits)),
            listOf("EUR"),
            "Ann Lee",
            emptyList(),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The pick callback appends to the list, which is how the test sees what the screen
            // opened. The two fresh subjects are never fed.
            DepositScreens.depositScreen(state, PublishSubject.create(), PublishSubject.create(), { picked += it }, {})
        }
        // Called again after every action, so each lookup reads the tree as it is after
        // recomposition.
        fun root(): SemanticsNode {
            // Runs pending main-looper work, including recomposition and layout, before the
            // semantics are read.
            shadowOf(Looper.getMainLooper()).idle()
            // The first child of the content frame is the view that setContent added. Its own
            // first child exposes the semantics owner.
            val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        }
        // The innermost clickable holding the method's title: the card's button, not the screen around it.
        fun tapCard() = root().all().last { it.config.getOrNull(SemanticsActions.OnClick) != null && "Card" in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

        tapCard()
        // Without an amount the tap must not reach the pick callback.
        assertTrue(picked.isEmpty())
        // On failure, the message lists every text on screen.
        assertTrue(root().texts().toString(), "Enter the amount to deposit" in root().texts())

        // The first node that accepts text input is taken as the amount field.
        root().all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("100"))
        tapCard()
        // The typed 100 becomes 100.0, paired with EUR as the single currency.
        assertEquals(Currency(100.0, "EUR"), (picked.single() as CardDepositOption).args.inputAmount)
    }
}
