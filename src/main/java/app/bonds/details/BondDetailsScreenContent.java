/*
 * Renders the bond details screen as a composable lambda that takes a Composer and a flags
 * integer, using a fragment and its ComposeView. When a run is not skipped, it reads the detail
 * view model's state. It then remembers one callback per user action, each in its own replaceable
 * group keyed on the fragment or the view that the callback captures. Finally it hands the state,
 * the refresh and invest subjects and all callbacks to BondDetailScreens.BondDetailScreen. The
 * remember steps read slots in a fixed order, so their sequence must stay the same from one run to
 * the next.
 */
package app.bonds.details;

import androidx.compose.ui.platform.ComposeView;

import links.Links;
import com.pritatec.docs.network.model.BaseProspectusItemDO.DocumentDO;

import clicks.Clicks;

import com.pritatec.bonds.ui.invest.details.BondDetailsFragment;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.StateCollector;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

public final class BondDetailsScreenContent implements Function2 {
    /**
     * Supplies the view model, and is the instance that each fragment-keyed callback is rebuilt
     * against when it changes.
     */
    public final BondDetailsFragment fragment;
    /**
     * Serves as the context for opening links; the two link callbacks are rebuilt only when this
     * instance changes.
     */
    public final ComposeView composeView;

    public BondDetailsScreenContent(BondDetailsFragment bondDetailsFragment, ComposeView composeView) {
        this.fragment = bondDetailsFragment;
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skippingComposer;
        // Only the low two bits of the flags matter here, and a value of 2 means nothing changed.
        // With flags 6 (6 & 3 = 2) and a skipping composer, the previous output is kept. With
        // flags 0 or 1, the body always runs.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            BondDetailsFragment bondDetailsFragment = this.fragment;
            // Collects the view model's state through the composer and takes its current value as
            // the LoadState to draw.
            LoadState uiState = (LoadState) StateCollector.collectAsState(bondDetailsFragment.getDetailsViewModel().getState(), composer).getValue();
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance = composerImpl.changedInstance(bondDetailsFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // A new callback is built only when the fragment instance differs from the one seen
            // last time, or when the slot holds EMPTY, as on the first run. Otherwise the stored
            // callback is reused, so the screen receives the same object across runs.
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new BondDetailsCallback(bondDetailsFragment, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 detailsCallback = (Function0) rememberedValue;
            composerImpl.endReplaceGroup();
            PublishSubject events = bondDetailsFragment.getDetailsViewModel().getRefreshSubject();
            // The four BondDetailsAction callbacks differ only in the index passed with the
            // fragment (1 to 4). They are kept in four separate slots in this order.
            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance2 = composerImpl.changedInstance(bondDetailsFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty) {
                rememberedValue2 = new BondDetailsAction(bondDetailsFragment, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 primaryClick = (Function1) rememberedValue2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance3 = composerImpl.changedInstance(bondDetailsFragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changedInstance3 || rememberedValue3 == empty) {
                rememberedValue3 = new BondDetailsAction(bondDetailsFragment, 2);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function1 secondaryClick = (Function1) rememberedValue3;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance4 = composerImpl.changedInstance(bondDetailsFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changedInstance4 || rememberedValue4 == empty) {
                rememberedValue4 = new BondDetailsAction(bondDetailsFragment, 3);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 tertiaryClick = (Function1) rememberedValue4;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance5 = composerImpl.changedInstance(bondDetailsFragment);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changedInstance5 || rememberedValue5 == empty) {
                rememberedValue5 = new BondDetailsAction(bondDetailsFragment, 4);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            Function1 quaternaryClick = (Function1) rememberedValue5;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(5004770);
            ComposeView composeView = this.composeView;
            // Keyed on composeView rather than the fragment because the lambda captures only the
            // view.
            boolean changedInstance6 = composerImpl.changedInstance(composeView);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changedInstance6 || rememberedValue6 == empty) {
                // A document tap opens the document's address.
                rememberedValue6 = (Function1<DocumentDO, Unit>) document -> {
                    Links.openLink(composeView, document.getLink());
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            Function1 viewClick = (Function1) rememberedValue6;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(5004770);
            // A second BondDetailsCallback, built with index 1, which is kept apart from the index
            // 0 one passed directly to the screen.
            boolean changedInstance7 = composerImpl.changedInstance(bondDetailsFragment);
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (changedInstance7 || rememberedValue7 == empty) {
                rememberedValue7 = new BondDetailsCallback(bondDetailsFragment, 1);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            Function0 fragmentCallback = (Function0) rememberedValue7;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(5004770);
            // Also keyed on composeView, since this lambda reads both its context and the view
            // itself.
            boolean changedInstance8 = composerImpl.changedInstance(composeView);
            Object rememberedValue8 = composerImpl.rememberedValue();
            if (changedInstance8 || rememberedValue8 == empty) {
                // "Get a LEI code" opens the page that tells how to get one.
                rememberedValue8 = (Function0<Unit>) () -> {
                    Links.openLink(composeView, composeView.getContext().getString(app.R.string.lei_code_get_url));
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            Function0 viewCallback = (Function0) rememberedValue8;
            composerImpl.endReplaceGroup();
            // Groups the fragment callback with index 1 and the LEI link callback into one Clicks
            // value, which goes inside InvestClicks.
            Clicks clicks = new Clicks(fragmentCallback, viewCallback);
            // The refresh subject and the invest subject both come from the same view model that
            // the state was read from above.
            BondDetailScreens.BondDetailScreen(uiState, detailsCallback, events, new InvestClicks(primaryClick, secondaryClick, tertiaryClick, quaternaryClick, viewClick, clicks), bondDetailsFragment.getDetailsViewModel().getInvestSubject(), composerImpl, 0);
        }
        // Unit is returned on both paths because Function2 must yield a value.
        return Unit.INSTANCE;
    }
}
