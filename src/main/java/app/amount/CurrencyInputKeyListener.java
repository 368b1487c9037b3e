/*
 * Key listener for an InputCurrencyView that hides its keyboard when Enter arrives and consumes
 * that key, while any other key is returned unhandled for the view's default processing.
 */
package app.amount;

import android.view.KeyEvent;
import android.view.View;

import com.pritatec.core.ui.input.currency.InputCurrencyView;

public final class CurrencyInputKeyListener implements View.OnKeyListener {

    public final InputCurrencyView inputCurrencyView;

    public CurrencyInputKeyListener(InputCurrencyView inputCurrencyView) {
        this.inputCurrencyView = inputCurrencyView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // There is no check on event.getAction(), so hideKeyboard runs for both the down and the
        // up event of a single Enter press.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            inputCurrencyView.hideKeyboard();
            return true;
        }
        return false;
    }
}
