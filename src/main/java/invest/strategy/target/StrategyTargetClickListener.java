package invest.strategy.target;

import android.view.View;

import common.AccountRemovalContent;

import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;

import notification.AmlNotification;
import notification.UrlButton;

/**
 * Click handler for the change-target screen; the id picks the branch, though every id currently
 * runs the same lookup.
 */
public final class StrategyTargetClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final StrategyChangeTargetFragment fragment;

    public StrategyTargetClickListener(StrategyChangeTargetFragment strategyChangeTargetFragment, int i) {
        this.id = i;
        this.fragment = strategyChangeTargetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UrlButton urlBtn;
        String url;
        switch (this.id) {
            case 0:
                StrategyChangeTargetFragment changeTargetFragment = this.fragment;
                // Reads the current notification from the view model state at click time, not when
                // the listener was built.
                AmlNotification amlNotification = (AmlNotification) ((StrategyTargetViewModel) changeTargetFragment.viewModel.getValue()).state.amlNotification.value;
                // Any null in the notification, its button or the button's URL makes the click do
                // nothing.
                if (amlNotification != null && (urlBtn = amlNotification.urlBtn) != null && (url = urlBtn.url) != null) {
                    AccountRemovalContent.openUrl(changeTargetFragment, url);
                    return;
                }
                return;
            default:
                StrategyChangeTargetFragment changeTargetFragment2 = this.fragment;
                AmlNotification amlNotification2 = (AmlNotification) ((StrategyTargetViewModel) changeTargetFragment2.viewModel.getValue()).state.amlNotification.value;
                if (amlNotification2 != null && (urlBtn = amlNotification2.urlBtn) != null && (url = urlBtn.url) != null) {
                    AccountRemovalContent.openUrl(changeTargetFragment2, url);
                    return;
                }
                return;
        }
    }
}
