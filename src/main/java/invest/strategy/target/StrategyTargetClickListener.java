/*
 * Click handler for the strategy change-target fragment that opens the URL of the AML
 * notification's button. At click time it reads the notification from the fragment's view model
 * state, finds its button and URL, and hands the URL and the fragment's context to Links.openUrl.
 * Both id branches do the same thing.
 */
package invest.strategy.target;

import android.view.View;

import links.Links;

import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;

import com.pritatec.data.user.model.notifications.NotificationButtonDO;
import com.pritatec.data.user.model.notifications.NotificationDO;
import com.pritatec.data.user.model.notifications.NotificationDOKt;

public final class StrategyTargetClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final StrategyChangeTargetFragment fragment;

    public StrategyTargetClickListener(StrategyChangeTargetFragment strategyChangeTargetFragment, int i) {
        this.id = i;
        this.fragment = strategyChangeTargetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationButtonDO urlBtn;
        String url;
        switch (this.id) {
            case 0:
                StrategyChangeTargetFragment changeTargetFragment = this.fragment;
                // Read at click time, so the listener follows state changes made after it was
                // attached.
                NotificationDO amlNotification = changeTargetFragment.getViewModel().getState().getAmlModel().get();
                // The chain stops at the first null: for example, a notification whose button has
                // no URL leaves the click doing nothing.
                if (amlNotification != null && (urlBtn = NotificationDOKt.getButton(amlNotification)) != null && (url = urlBtn.getUrl()) != null) {
                    // requireContext() throws IllegalStateException if the fragment is not
                    // attached when the click arrives.
                    Links.openUrl(changeTargetFragment.requireContext(), url);
                    return;
                }
                return;
            // Every id other than 0 runs the same lookup and open as case 0.
            default:
                StrategyChangeTargetFragment changeTargetFragment2 = this.fragment;
                NotificationDO amlNotification2 = changeTargetFragment2.getViewModel().getState().getAmlModel().get();
                if (amlNotification2 != null && (urlBtn = NotificationDOKt.getButton(amlNotification2)) != null && (url = urlBtn.getUrl()) != null) {
                    Links.openUrl(changeTargetFragment2.requireContext(), url);
                    return;
                }
                return;
        }
    }
}
