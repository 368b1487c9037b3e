/*
 * Click handler for the overdue learn-more tap. It logs overdue_learn_more_tapped through the
 * tracker's analytics, then opens a link resource with the stored Context. kind selects a switch
 * branch, but both branches run the same two steps in the same order, so every kind value behaves
 * alike.
 */
package app.ui.chart;

import android.content.Context;

import account.AccountRemovalContent;

import app.story.analytics.StoryScreenTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverdueLearnMoreAction implements Function0 {

    public OverdueLearnMoreAction(StoryScreenTracker analytics, Context context, int kind) {
        this.kind = kind;
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                StoryScreenTracker storyAnalytics = this.analytics;
                // Logging runs before the link opens, so the event is logged even if openLink
                // throws.
                storyAnalytics.getAnalytics().logEvent(null, "overdue_learn_more_tapped");
                AccountRemovalContent.openLink(context, 2132018399);
                return Unit.INSTANCE;
            }
            default:
                StoryScreenTracker analytics = this.analytics;
                analytics.getAnalytics().logEvent(null, "overdue_learn_more_tapped");
                AccountRemovalContent.openLink(context, 2132018399);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final StoryScreenTracker analytics;
    public final Context context;
}
