package overdue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.story.analytics.StoryScreenTracker;
import app.ui.common.InvestUiUtils;
import app.ui.common.UiHelpersKt;
import errors.ErrorStyle;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The overdue screen's parts under the names and compiled shapes its content renderers call (they hold the
 * composer): the content (amounts and cases), the note when nothing is in recovery, one case row, the error with try
 * again, and the pull-to-refresh container whose swipes go to a subject.
 */
public final class OverdueParts {
    private OverdueParts() {
    }

    /** The amounts in recovery over the ongoing and temporary cases; a case opens through onItemClick. */
    public static void ScreenContent(OverdueContent content, Function1 onItemClick, Function1 onCaseClick, StoryScreenTracker tracker,
                                     Function0 onRetry, Function1 onRowClick, Composer composer, int changed) {
        OverdueScreenContentKt.OverdueList(content, onItemClick, composer, 0);
    }

    public static void ScreenEmpty(StoryScreenTracker tracker, Composer composer, int changed) {
        OverdueScreenContentKt.OverdueEmpty(composer, 0);
    }

    public static void ItemRow(OverdueListElementUiModel element, Function1 onClick, Modifier modifier, Composer composer, int changed) {
        OverdueScreenContentKt.CaseRow(element, onClick, modifier, composer, 0);
    }

    /** The error's try-again clicks go to tryAgainClicks; while retrying a spinner stands in the button's place. */
    public static void ErrorState(ErrorStyle style, boolean retrying, PublishSubject tryAgainClicks, Modifier modifier, Composer composer, int changed) {
        InvestUiUtils.INSTANCE.ErrorState(style, modifier, tryAgainClicks, retrying, composer, 0, 0);
    }

    public static void SwipeRefreshContainer(boolean refreshing, PublishSubject refreshSwipes, Modifier modifier, ComposableLambda content,
                                             Composer composer, int changed) {
        UiHelpersKt.SwipeRefreshContainer(refreshing, () -> {
            refreshSwipes.onNext(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, modifier, content, composer, changed);
    }
}
