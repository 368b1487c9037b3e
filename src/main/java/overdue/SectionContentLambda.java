/*
 * Restart block for OverdueListSection. It keeps the nine inputs from the last composition and,
 * when invoked, calls OverdueListSection again with them and the given Composer. The constructor's
 * changed argument is not stored; invoke passes the result of updateChangedFlags(1) instead.
 */
package overdue;

import app.story.analytics.StoryScreenTracker;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class SectionContentLambda implements Function2 {
    /**
     * Field names do not match what they hold: onSelect has the first PublishSubject, header the
     * second, state the persistIdsConsumer, scrollState the debouncer and description the
     * priceCalculator.
     */
    public final PublishSubject header;
    public final LoadState itemState;
    public final Function0 onRefresh;
    public final PublishSubject onSelect;
    public final Function1 state;
    public final Function0 description;
    public final Function1 scrollState;
    public final StoryScreenTracker buttonText;
    public final Function1 onLoad;

    public SectionContentLambda(LoadState loadState, PublishSubject publishSubject, Function0 supplier, PublishSubject publishSubject2, Function1 persistIdsConsumer, Function1 debouncer, StoryScreenTracker byteSupplier, Function0 priceCalculator, Function1 function, int changed) {
        super();
        this.itemState = loadState;
        this.onSelect = publishSubject;
        this.onRefresh = supplier;
        this.header = publishSubject2;
        this.state = persistIdsConsumer;
        this.scrollState = debouncer;
        this.buttonText = byteSupplier;
        this.description = priceCalculator;
        this.onLoad = function;
        return;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags = ComposerUtils.updateChangedFlags(1);
        OverdueComposables.OverdueListSection(this.itemState, this.onSelect, this.onRefresh, this.header, this.state, this.scrollState, this.buttonText, this.description, this.onLoad, composer, flags);
        return Unit.INSTANCE;
    }
}
