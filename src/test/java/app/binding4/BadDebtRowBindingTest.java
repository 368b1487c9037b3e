/*
 * Builds the two row bindings by hand instead of inflating layouts. Each binding class gets a root
 * view and the TextViews it writes to, and the test assigns its item field directly. invalidateAll
 * and executePendingBindings then push the item's texts into those views, where the amount of the
 * bad-debt row and the title and subtitle of the disabled row are checked.
 */
package app.binding4;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding6.BadDebtItem;
import app.binding6.DisabledItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bad-debt and disabled rows of the investment details list show their item's texts. */
@RunWith(RobolectricTestRunner.class)
public class BadDebtRowBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void badDebtRowShowsItsAmountAndDisabledRowItsTitles() {
        TextView amount = new TextView(context);
        FrameLayout badDebtRoot = new FrameLayout(context);
        badDebtRoot.addView(amount);
        // The fourth argument is a second text view that no assertion reads.
        TwoTextBindingImpl badDebt = new TwoTextBindingImpl(null, badDebtRoot, amount, new TextView(context));
        badDebt.item = new BadDebtItem("1,250.00 EUR");
        // invalidateAll marks all bindings dirty, so the next executePendingBindings evaluates
        // them with the item just assigned.
        badDebt.invalidateAll();
        badDebt.executePendingBindings();
        assertEquals("1,250.00 EUR", amount.getText().toString());

        TextView title = new TextView(context);
        TextView subtitle = new TextView(context);
        ConstraintLayout disabledRoot = new ConstraintLayout(context);
        disabledRoot.addView(title);
        disabledRoot.addView(subtitle);
        // disabledRoot is passed both as the binding root and as a further view the binding holds.
        TwoTextLayoutBindingImpl disabled = new TwoTextLayoutBindingImpl(null, disabledRoot, title, subtitle, disabledRoot);
        disabled.item = new DisabledItem("Loans", "Not available for your account");
        disabled.invalidateAll();
        disabled.executePendingBindings();
        assertEquals("Loans", title.getText().toString());
        assertEquals("Not available for your account", subtitle.getText().toString());
    }
}
