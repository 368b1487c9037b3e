/*
 * Composable content for the RealSoldaNexFragment screen. Unless the composer lets it skip, it
 * reads the current state through c2.d_2.a from the view model's state LiveData and remembers a
 * retry callback, five fragment callbacks and a document-link opener. It then bundles the six
 * click handlers into InvestClicks and calls InvestScreen with the state, the retry callback and
 * those clicks. Each remembered callback is rebuilt only on first composition or when the fragment
 * or compose view instance changes, so recompositions reuse the same objects.
 */
package app.realestate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import com.pritatec.docs.network.model.BaseProspectusItemDO;

import com.pritatec.estate.ui.details.RealSoldaNexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RealSoldaNexContent implements Function2 {

    public final RealSoldaNexFragment fragment;
    public final ComposeView composeView;

    public RealSoldaNexContent(RealSoldaNexFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p0Composer = (Composer) p0;
        // When the low two bits of the flags equal 2 and the composer is skipping, the whole body
        // is skipped and nothing below runs; any other combination composes the screen.
        if ((((Number) p1).intValue() & 3) != 2 || !((Composer) p0Composer).getSkipping()) {
        } else {
            ((Composer) p0Composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        RealSoldaNexFragment fragment = this.fragment;
        // The value is read on every composition, so InvestScreen always gets the state current at
        // that moment; getViewModelLazy().getValue() builds the view model on its first access.
        RealEstateState state = (RealEstateState) c2.d_2.a(
                ((RealSoldaNexViewModel) fragment.getViewModelLazy().getValue()).getStateLiveData(), p0Composer).getValue();
        ((Composer) p0Composer).startReplaceGroup(5004770);
        // changedInstance compares by reference with the fragment seen last time, so a new
        // fragment object forces fresh callbacks bound to it.
        boolean changedFragment = ((Composer) p0Composer).changedInstance(fragment);
        Object rememberedValue = ((Composer) p0Composer).rememberedValue();
        // On first composition the slot holds W.l_2.a, so the callback is created then and stored
        // for later compositions.
        if (changedFragment || rememberedValue == W.l_2.a) {
            rememberedValue = new RealSoldaNexCallback(fragment, 0);
            ((Composer) p0Composer).updateRememberedValue(rememberedValue);
        }
        Function0 retryCallback = (Function0) rememberedValue;

        ((Composer) p0Composer).endReplaceGroup();
        ((Composer) p0Composer).startReplaceGroup(5004770);
        boolean changedFragment2 = ((Composer) p0Composer).changedInstance(fragment);
        Object rememberedValue2 = ((Composer) p0Composer).rememberedValue();
        if (changedFragment2 || rememberedValue2 == W.l_2.a) {
            // The index picks the behaviour inside RealSoldaNexFragmentCallbacks. Indexes 1
            // to 5 map in order to invest, suitability, add funds, info and payments.
            rememberedValue2 = new RealSoldaNexFragmentCallbacks(fragment, 1);
            ((Composer) p0Composer).updateRememberedValue(rememberedValue2);
        }
        Function1 investCallback = (Function1) rememberedValue2;

        ((Composer) p0Composer).endReplaceGroup();
        ((Composer) p0Composer).startReplaceGroup(5004770);
        boolean changedFragment3 = ((Composer) p0Composer).changedInstance(fragment);
        Object rememberedValue3 = ((Composer) p0Composer).rememberedValue();
        if (changedFragment3 || rememberedValue3 == W.l_2.a) {
            rememberedValue3 = new RealSoldaNexFragmentCallbacks(fragment, 2);
            ((Composer) p0Composer).updateRememberedValue(rememberedValue3);
        }
        Function1 suitabilityCallback = (Function1) rememberedValue3;

        ((Composer) p0Composer).endReplaceGroup();
        ((Composer) p0Composer).startReplaceGroup(5004770);
        boolean changedFragment4 = ((Composer) p0Composer).changedInstance(fragment);
        Object rememberedValue4 = ((Composer) p0Composer).rememberedValue();
        if (changedFragment4 || rememberedValue4 == W.l_2.a) {
            rememberedValue4 = new RealSoldaNexFragmentCallbacks(fragment, 3);
            ((Composer) p0Composer).updateRememberedValue(rememberedValue4);
        }
        Function1 addFundsCallback = (Function1) rememberedValue4;

        ((Composer) p0Composer).endReplaceGroup();
        ((Composer) p0Composer).startReplaceGroup(5004770);
        boolean changedFragment5 = ((Composer) p0Composer).changedInstance(fragment);
        Object rememberedValue5 = ((Composer) p0Composer).rememberedValue();
        if (changedFragment5 || rememberedValue5 == W.l_2.a) {
            rememberedValue5 = new RealSoldaNexFragmentCallbacks(fragment, 4);
            ((Composer) p0Composer).updateRememberedValue(rememberedValue5);
        }
        Function1 infoCallback = (Function1) rememberedValue5;

        ((Composer) p0Composer).endReplaceGroup();
        ((Composer) p0Composer).startReplaceGroup(5004770);
        boolean changedFragment6 = ((Composer) p0Composer).changedInstance(fragment);
        Object rememberedValue6 = ((Composer) p0Composer).rememberedValue();
        if (changedFragment6 || rememberedValue6 == W.l_2.a) {
            rememberedValue6 = new RealSoldaNexFragmentCallbacks(fragment, 5);
            ((Composer) p0Composer).updateRememberedValue(rememberedValue6);
        }
        Function1 paymentsCallback = (Function1) rememberedValue6;

        ((Composer) p0Composer).endReplaceGroup();
        ((Composer) p0Composer).startReplaceGroup(5004770);
        ComposeView composeView = this.composeView;
        // This block is keyed on the compose view, not the fragment, because its lambda captures
        // only the compose view.
        boolean changedComposeView = ((Composer) p0Composer).changedInstance(composeView);
        Object rememberedValue7 = ((Composer) p0Composer).rememberedValue();
        if (changedComposeView || rememberedValue7 == W.l_2.a) {
            // A document opens its link from the compose view's context.
            rememberedValue7 = (Function1<Object, Unit>) document -> {
                // Every item passed in must be a BaseProspectusItemDO.DocumentDO, or the cast
                // throws ClassCastException.
                links.Links.openUrl(composeView.getContext(), ((BaseProspectusItemDO.DocumentDO) document).getLink());
                return Unit.INSTANCE;
            };
            ((Composer) p0Composer).updateRememberedValue(rememberedValue7);
        }
        Function1 documentsCallback = (Function1) rememberedValue7;

        ((Composer) p0Composer).endReplaceGroup();
        // All six arguments are Function1 values passed by position, so a swapped order still
        // compiles; the order used is invest, suitability, add funds, info, payments, documents.
        InvestClicks investClicks = new InvestClicks(investCallback, suitabilityCallback,
                addFundsCallback, infoCallback, paymentsCallback, documentsCallback);
        InvestScreenKt.InvestScreen(state, retryCallback, investClicks, (Composer) p0Composer, 0);
        return Unit.INSTANCE;
    }
}
