/*
 * Compose entry points for the overdue screens, written in the runtime's restartable-group form.
 * OverdueCaseSection remembers a saveable state and a content builder, then shows them in a
 * scrollable column over the primary color. OverdueListSection wraps its inputs in a
 * LoansComposableLambda inside ContentWrapper. Both skip their body when no input changed and
 * skipping is allowed. Both then register a restart block that calls them again with the same
 * arguments.
 */
package overdue;

import app.bonds3.BondModelSupplier;
import app.story.analytics.StoryScreenTracker;
import app.ui.common.ComposeHelpers2;
import app.ui.common.ContentWrapper;
import app.ui.theme.ThemeColors;

import com.pritatec.loans.ui.LoansComposableLambda;

import composable.ComposableLambdaFactory;

import io.reactivex.rxjava3.subjects.PublishSubject;

import graphics.BrushUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.OverdueCaseSectionRestart;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableBooleanState;
import runtime.RecomposeScope;

import saveable.RememberSaveableSaver;

import androidx.compose.ui.Modifier;

public abstract class OverdueComposables {
    /**
     * Each of the six parameters gets a three-bit slot in dirty. For overdueContent, 4 means
     * changed and 2 means unchanged. Each later parameter shifts by three bits, so function2 uses
     * 131072 and 65536. byteSupplier is tested with changedInstance, the rest with changed.
     */
    public static final void OverdueCaseSection(OverdueContent overdueContent, Function1 function, Function1 persistIdsConsumer, StoryScreenTracker byteSupplier, Function0 supplier, Function1 function2, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(205571006);
        // Per-parameter change flags; the body is skipped when nothing changed.
        int dirty = changed | (composerImpl.changed(overdueContent) ? 4 : 2) | (composerImpl.changed(function) ? 32 : 16)
                | (composerImpl.changed(persistIdsConsumer) ? 256 : 128) | (composerImpl.changedInstance(byteSupplier) ? 2048 : 1024)
                | (composerImpl.changed(supplier) ? 16384 : 8192) | (composerImpl.changed(function2) ? 131072 : 65536);
        // Mask 0x12493 keeps bit 0 plus the unchanged bit of all six slots. 74898 is 0x12492,
        // meaning all six are unchanged and bit 0 is clear, so only that case can skip.
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The empty inputs array gives rememberSaveable no keys to reset on.
            Object[] inputs = new Object[0];
            composerImpl.startReplaceableGroup(1849434622);
            Object initializer = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The supplier is created only while the slot still holds the EMPTY sentinel, i.e. on
            // first composition, and is reused afterwards.
            if (initializer == empty) {
                initializer = new BondModelSupplier(14);
                composerImpl.updateRememberedValue(initializer);
            }
            Function0 init = (Function0) initializer;
            composerImpl.endReplaceGroup();
            MutableBooleanState savedState = (MutableBooleanState) RememberSaveableSaver.rememberSaveable(inputs, null, init, composerImpl, 3072, 6);
            Modifier modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.c,
                    ThemeColors.getPrimaryColor(composerImpl), BrushUtils.RECTANGLE_SHAPE);
            composerImpl.startReplaceableGroup(-1224400529);
            // Rebuilds the content when any captured input changed. Each masked term tests one
            // slot's changed bit, e.g. (dirty & 0x1c00) == 2048 for byteSupplier in slot four.
            // overdueContent and savedState are checked directly.
            boolean invalid = composerImpl.changed(overdueContent) | (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256
                    | composerImpl.changedInstance(savedState) | (0x70000 & dirty) == 131072 | (dirty & 0x70) == 32
                    | (dirty & 0xe000) == 16384;
            Object content = composerImpl.rememberedValue();
            if (invalid || content == empty) {
                // Argument order differs from the parameters: byteSupplier and persistIdsConsumer
                // come before savedState, and function comes after function2.
                OverdueCaseListContent listContent = new OverdueCaseListContent(overdueContent, byteSupplier, persistIdsConsumer, savedState, function2, function, supplier);
                composerImpl.updateRememberedValue(listContent);
                content = listContent;
            }
            Function1 contentBuilder = (Function1) content;
            composerImpl.endReplaceGroup();
            // The remembered builder is the column content, so the same instance is reused until
            // one of its inputs changes.
            ComposeHelpers2.ScrollableColumn(modifier, null, null, null, null, null, false, null, contentBuilder, composerImpl, 0, 510);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // A null scope leaves no restart block to set.
        if (scope != null) {
            // Passes the caller's changed value, not dirty, so the restarted call derives its
            // flags again.
            scope.block = new OverdueCaseSectionRestart(overdueContent, function, persistIdsConsumer, byteSupplier, supplier, function2, changed);
        }
    }

    /**
     * Nine parameters take nine three-bit slots, from 4 and 2 for loadState up to 67108864 and
     * 33554432 for function. loadState and byteSupplier are tested with changedInstance.
     */
    public static final void OverdueListSection(LoadState loadState, PublishSubject publishSubject, Function0 supplier, PublishSubject publishSubject2, Function1 persistIdsConsumer, Function1 debouncer, StoryScreenTracker byteSupplier, Function0 priceCalculator, Function1 function, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2082026107);
        // 0x2492493 keeps bit 0 plus each slot's unchanged bit. 38347922 is 0x2492492, so the body
        // is skipped only when all nine inputs are unchanged and skipping is allowed.
        if (((changed | (composerImpl.changedInstance(loadState) ? 4 : 2) | (composerImpl.changed(publishSubject) ? 32 : 16)
                | (composerImpl.changed(supplier) ? 256 : 128) | (composerImpl.changed(publishSubject2) ? 2048 : 1024)
                | (composerImpl.changed(persistIdsConsumer) ? 16384 : 8192) | (composerImpl.changed(debouncer) ? 131072 : 65536)
                | (composerImpl.changedInstance(byteSupplier) ? 1048576 : 524288)
                | (composerImpl.changed(priceCalculator) ? 8388608 : 4194304)
                | (composerImpl.changed(function) ? 67108864 : 33554432)) & 0x2492493) == 38347922
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // LoansComposableLambda receives supplier first, ahead of loadState, unlike this
            // function's parameter order.
            ContentWrapper.ContentWrapper(false,
                    ComposableLambdaFactory.create(845145156, composerImpl,
                            new LoansComposableLambda(supplier, loadState, publishSubject, publishSubject2, persistIdsConsumer, debouncer, byteSupplier, priceCalculator, function)),
                    composerImpl, 48);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // SectionContentLambda receives the parameters in this function's own order plus the
            // original changed value.
            scope.block = new SectionContentLambda(loadState, publishSubject, supplier, publishSubject2, persistIdsConsumer, debouncer, byteSupplier, priceCalculator, function, changed);
        }
    }
}
