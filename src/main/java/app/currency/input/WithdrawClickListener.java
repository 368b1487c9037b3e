/*
 * Click listener that sends every click on its view to the held WithdrawFragment's onActionClick.
 * The mode is stored, but both switch branches make the same call, so every value of n behaves the
 * same.
 */
package app.currency.input;

import android.view.View;

import com.pritatec.money.ui.withdraw.WithdrawFragment;

public final class WithdrawClickListener implements View.OnClickListener {

    public final int mode;
    public final WithdrawFragment fragment;

    public WithdrawClickListener(WithdrawFragment withdrawFragment, int n) {
        this.mode = n;
        this.fragment = withdrawFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        WithdrawFragment withdrawFragment = this.fragment;
        switch (i) {
            case 0:
                withdrawFragment.onActionClick();
                return;
            default:
                withdrawFragment.onActionClick();
                return;
        }
    }
}
