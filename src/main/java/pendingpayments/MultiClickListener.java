package pendingpayments;

import android.view.View;

/**
 * Click listener that calls one of four LendingCompaniesAdapter callbacks, chosen by the index it
 * was built with. Sharing one class lets each button get its own instance that differs only by
 * index.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int index;
    public final LendingCompaniesAdapter owner;

    public MultiClickListener(LendingCompaniesAdapter owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The indices 0, 1 and 2 map to all companies, updates and statistics. Any other index,
        // including a negative one, falls to the FAQ callback.
        switch (index) {
            case 0:
                {
                    owner.seeAllCompaniesClicked.invoke();
                    return;
                }
            case 1:
                {
                    owner.seeUpdatesClicked.invoke();
                    return;
                }
            case 2:
                {
                    owner.seeStatisticsClicked.invoke();
                    return;
                }
            default:
                {
                    owner.faqClicked.invoke();
                    return;
                }
        }
    }
}
